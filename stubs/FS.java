import javax.microedition.lcdui.TextField;

// Stand-in for the form helpers of the original runtime (not served anywhere).
public class FS
  {
    // appends a TextField to FW.F, returns its index
    public static int Lj(String label,String text,int maxSize,int constraints){
      return FW.F.append(new TextField(label,text,maxSize,constraints));
      }
    public static String ja(int index){
      return ((TextField)FW.F.get(index)).getString();
      }
}
