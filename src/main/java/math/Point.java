/*
 * Represents a 2D point in doubles, with distance helpers and moves along a Vector2D direction.
 */
package math;

public class Point {

    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double DistanceFrom(Point p) {
        // Euclidean distance: from (0,0) to (3,4) it gives 5.
        return (Math.sqrt(((p.x - x) * (p.x - x)) + ((p.y - y) * (p.y - y))));
    }

    public double DistanceX(Point p) {
        return Math.abs(p.x - x);
    }

    public double DistanceY(Point p) {
        return Math.abs(p.y - y);
    }

    public String toString() {
        return "" + x + " " + y;
    }

    public static Point TranslatedAlongVector(Point p, Vector2D v, double distance) {
        // The step is distance times v.Unit(); the result is a new point and p is left unchanged.
        Vector2D unit = v.Unit();
        return new Point(p.x + distance * unit.x, p.y + distance * unit.y);
    }

    public void TranslateAlongVector(Vector2D v, double distance) {
        Vector2D unit = v.Unit();
        x += distance * unit.x;
        y += distance * unit.y;
    }

    public static Vector2D Substract(Point p1, Point p2) {
        // Gives p1 minus p2, the vector pointing from p2 to p1.
        return new Vector2D(p1.x - p2.x, p1.y - p2.y);
    }
}
