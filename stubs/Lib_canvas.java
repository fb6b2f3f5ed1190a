import javax.microedition.lcdui.Image;

// Stand-in for the image helper library of the original runtime (not served anywhere).
public class Lib_canvas
  {
    // the region (x,y,w,h) of src with the MIDP Sprite transform applied
    public static Image rotate_image_from_image(Image src,int x,int y,int w,int h,int transform){
      return Image.createImage(src,x,y,w,h,transform);
      }
}
