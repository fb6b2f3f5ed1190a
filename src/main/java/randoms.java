/**
 * Keeps one shared seed in next; rand advances it by shift-xor steps, rnd reduces it modulo i, and
 * rnd_pr returns A when now is at least rnd(101).
 */
public class randoms{
     public static int next=0;
  public static int
  rand()throws Exception{
    next=Math.abs(next^(next<<(13)));
    next=Math.abs(next^(next>>(17)));
    next=Math.abs(next^(next<<(5)));
  return(next);
  }
  public static void
  srand(int t)throws Exception{
  System.out.println("srand("+t+(char)(0x29));
  randoms.next=t;
  }
  public static int
  rnd(int i)throws Exception{
    return rand()%i;
  }
  public static int
  rnd_pr(int now,int A, int B)throws Exception{
    if(now>=rnd(101))
   return A;
    else
   return B;
  }
}
