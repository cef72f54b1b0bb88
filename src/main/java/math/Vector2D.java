/*
 * A mutable 2D double vector. Unit, Dot and MultiplyByScalar return new values and leave this one
 * unchanged.
 */
package math;

public class Vector2D {

    public double x;
    public double y;

    public Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Vector2D Unit() {
        // A zero vector gives l = 0 and NaN components.
        double l = Math.sqrt(x * x + y * y);
        return new Vector2D(x / l, y / l);
    }

    public double Dot(Vector2D v) {
        return x * v.x + y * v.y;
    }

    public Vector2D MultiplyByScalar(double s) {
        return new Vector2D(x * s, y * s);
    }
}
