// subs:
public class R_6
   {
         public int c_item=0;// craft (item)
         public int c_sum=0; // craft (sum_)
     public R_6 Copy(R_6 lr_) { 
         // Copies item and sum, then returns this for chaining.
         c_item=lr_.c_item; 
         c_sum=lr_.c_sum; 
    return this; 
   } // public R Copy(R r){...}
  } // class R_6
