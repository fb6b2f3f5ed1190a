// Stand-in for the fixed-point real library of the original runtime (not served anywhere):
// reals are ints scaled by 2^16; angles are in degrees.
public class F
  {
    public static int fI(int i){ return i<<16; }
    public static int tI(int f){ return f/65536; }
    public static int M(int a,int b){ return (int)(((long)a*(long)b)>>16); }
    public static int C(int a){ return (int)(Math.cos(Math.toRadians(a/65536.0))*65536.0); }
    public static int s(int a){ return (int)(Math.sin(Math.toRadians(a/65536.0))*65536.0); }
}
