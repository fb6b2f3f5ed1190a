public class R_3
   {
         public int typ_p=0;   //  pe (type of part)
         public int ani_p=0;   //  pe (skin of part)
         public int x_p=0;     //  pe (x)
         public int y_p=0;     //  pe (y)
      // methods:
    public R_3 Copy(R_3 lr_) { 
         // Copies all four part fields into this and returns this for chaining.
         typ_p=lr_.typ_p; 
         ani_p=lr_.ani_p; 
         x_p=lr_.x_p; 
         y_p=lr_.y_p; 
     return this; 
   } // public R Copy(R r){...} 
  } // class R_3
