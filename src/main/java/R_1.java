// subs:
public class R_1
   {
         /**
          * Overwrites all five fields from the source and returns this; a null source throws.
          */
         public int item_d=0; // item (icon)
         public int sum_d=0;  // count
         public int x_d=0; // x coord (local coords)
         public int y_d=0; // y coord (local coords)
         public int vel_d=0; // velocity
         // methods:
    public R_1 Copy(R_1 lr_) { 
         item_d=lr_.item_d; 
         sum_d=lr_.sum_d; 
         x_d=lr_.x_d; 
         y_d=lr_.y_d; 
         vel_d=lr_.vel_d; 
    return this; 
   } // public R Copy(R r){...}
  } // class R_1
