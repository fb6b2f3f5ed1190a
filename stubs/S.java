import java.io.InputStream;

// Stand-in for the string and stream helpers of the original runtime (not served anywhere).
public class S
  {
    // a decimal integer; text that is no number reads as 0
    public static int parseInt(String s){
      try{ return Integer.parseInt(s.trim()); }catch(NumberFormatException e){ return 0; }
      }
    // a resource of the jar, null where there is none
    public static InputStream r(String name){
      return S.class.getResourceAsStream(name);
      }
    public static void r(InputStream in)throws Exception{
      in.close();
      }
    // the next line without its line end
    public static String nl(InputStream in)throws Exception{
      StringBuffer b=new StringBuffer();
      int c=in.read();
      if(c<0) throw new java.io.EOFException();
      while(c>=0&c!='\n'){
        if(c!='\r') b.append((char)c);
        c=in.read();
        }
      return b.toString();
      }
}
