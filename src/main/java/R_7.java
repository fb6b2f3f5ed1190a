// subs:
public class R_7
   {
         public int c_item=0;// craft (item)
         public int c_sum=0; // craft (sum_)
         public int c_tab=0; // craft (tab)
         // methods:
     public R_7 Copy(R_7 lr_) { 
         // Same as the R_6 copy plus c_tab; returns this.
         c_item=lr_.c_item; 
         c_sum=lr_.c_sum; 
         c_tab=lr_.c_tab; 
     return this; 
   } // public R Copy(R r){...}
  } // class R_7
