// subs:
public class R_0
   {
         public int item_i=0; // item (icon)
         public int sum_i=0;  // count / durability of a tool
         // methods:
    public R_0 Copy(R_0 lr_) { 
         item_i=lr_.item_i; 
         sum_i=lr_.sum_i; 
    return this; 
   } // public R Copy(R r){...}
  } // class R_0
