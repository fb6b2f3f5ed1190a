// subs:
public class R_9
   {
          // mobs (mob manager)
        public  int mm_hp=0;
        public  int mm_velx=0;
       // methods:
     public R_9 Copy(R_9 lr_) { 

        // Copies only hp and x velocity, then returns this.
        mm_hp=lr_.mm_hp;
 mm_velx=lr_.mm_velx;
     return this; 
   } // public R Copy(R r){...}

  } // class R_9
