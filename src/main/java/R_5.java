// subs:
public class R_5
   {
         public int b_tex=0;   //  block (icon)
         public int b_hp=0;    //  block (hp)
         public int b_coll=0;  //  block (collision)
         public int b_tool=0;  //  block (tool)
         public int b_lvl=0;   //  block (level)
         public int b_back=0;  //  block (back) (backgroung)
         public int b_tr=0;    //  block (transper)
         public int b_li=0;    //  block (light)
          // methods:
    public R_5 Copy(R_5 lr_) { 
         // Copies all eight block properties from the source and returns this; a null source
         // throws NullPointerException.
         b_tex=lr_.b_tex; 
         b_hp=lr_.b_hp; 
         b_coll=lr_.b_coll; 
         b_tool=lr_.b_tool; 
         b_lvl=lr_.b_lvl; 
         b_back=lr_.b_back; 
         b_tr=lr_.b_tr; 
         b_li=lr_.b_li; 
     return this; 
   } // public R Copy(R r){...}
  } // class R_5
