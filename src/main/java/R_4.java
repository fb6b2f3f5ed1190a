// subs:
public class R_4
   {
         public int i_type=0;   //  inv (type of item)
         public int i_tex=0;    //  inv (id of icon)
         public int i_max=0;    //  inv (max in cell)
      // methods:
    public R_4 Copy(R_4 lr_) { 
         // Copies type, icon and cell limit; returns this for chaining.
         i_type=lr_.i_type; 
         i_tex=lr_.i_tex; 
         i_max=lr_.i_max; 
    return this; 
   } // public R Copy(R r){...} 
  } // class R_4
