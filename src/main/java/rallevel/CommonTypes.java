/*
 * Two public-field holders, one pairing two Points and one pairing two Vector2D values. Their
 * no-argument constructors leave both fields null.
 */
package rallevel;

import math.Point;
import math.Vector2D;

public class CommonTypes{
    
        public static class Point_2{
            public Point point1;
            public Point point2;        
            /**
             * Keeps the passed references, so later changes to those Points show through this
             * pair.
             */
            public Point_2(Point point1, Point point2) {
                this.point1 = point1;
                this.point2 = point2;
            }
        
        public Point_2() {
        }
    }
        public static class Vector2D_2{
            public Vector2D v1;
            public Vector2D v2;       

        public Vector2D_2(){
        
        }
        public Vector2D_2(Vector2D v1, Vector2D v2){
            this.v1 = v1;
            this.v2 = v2;
        }
    }
}
