// subs:
public class R_8
   {
         public int t_tool=0;  // tools (id of tex)
         public int t_dur=0;   // tools (duration)
         public int t_lvl=0;   // tools (level)
         public int t_speed=0; // tools (speed)
         public int t_damg=0;  // tools (damage)
          // methods:
     public R_8 Copy(R_8 lr_) { 
         // Copies all five tool values into this and returns this, so calls can chain.
         t_tool=lr_.t_tool; 
         t_dur=lr_.t_dur; 
         t_lvl=lr_.t_lvl; 
         t_speed=lr_.t_speed; 
         t_damg=lr_.t_damg; 
     return this; 
   } // public R Copy(R r){...}  
  } // class R_8
