/*
 * An on-screen message on the front layer that fades in, waits for a touch, then fades out and
 * removes itself. The global msg_onscreen flag is set by Create4 and cleared by Update when the
 * message is removed.
 */
package com.sysato.santaclausfree;

class bb_class_TmensajeOff_TmensajeOff extends bb_class_Tobject_Tobject{
	float f_alfa=.0f;
	float f_velalfa=.0f;
	float f_escala=.0f;
	int f_frameActual=0;
	boolean f_fadeoff=false;
	int f_delay=0;
	int f_tiempodesvanecer=0;
	boolean f_creandose=false;
	public bb_class_TmensajeOff_TmensajeOff g_new(){
		super.g_new();
		return this;
	}
	public int m_Create4(bb_graphics_Image img,float x,float y,float alphaSpeed,int frame,int delay,float scale){
		this.f_imagen=img;
		this.f_x=x;
		this.f_y=y;
		this.f_alfa=0.0f;
		// A single speed drives both the fade-in and the fade-out, scaled by the rate factor.
		this.f_velalfa=bb_globals_const.bb_globals_const_UpdateRateFactor*alphaSpeed;
		this.f_escala=scale;
		this.f_frameActual=frame;
		this.f_fadeoff=false;
		this.f_delay=delay;
		this.f_tiempodesvanecer=0;
		this.f_creandose=true;
		bb_set_list.bb_set_list_listaFrontLayer01.m_AddLast(this);
		bb_globals_const.bb_globals_const_msg_onscreen=true;
		return 0;
	}
	public int m_Update(){
		// Because this check runs before the step, fade-in ends on the tick after alpha reaches 1.
		if(this.f_alfa>=1.0f && this.f_creandose==true){
			this.f_alfa=1.0f;
			this.f_creandose=false;
		}
		if(this.f_creandose==true){
			this.f_alfa=this.f_alfa+this.f_velalfa;
			if(this.f_alfa>1.0f){
				this.f_alfa=1.0f;
			}
		}else{
			// A touch counts only after fade-in has ended, while no fader is running, and after
			// the global press wait time. Fade-out then starts delay ms later, and later touches
			// are ignored.
			if(bb_input.bb_input_TouchHit(0)!=0 && this.f_fadeoff==false && bb_globals_const.bb_globals_const_fader_en_curso==0 && bb_app.bb_app_Millisecs()>bb_globals_const.bb_globals_const_tiempo_espera_pulsacion){
				this.f_fadeoff=true;
				this.f_tiempodesvanecer=bb_app.bb_app_Millisecs()+this.f_delay;
			}
			if(this.f_fadeoff==true && bb_app.bb_app_Millisecs()>this.f_tiempodesvanecer){
				this.f_alfa=this.f_alfa-this.f_velalfa;
			}
			// Removal happens only once alpha drops below 0, which also clears the global flag.
			if(this.f_alfa<0.0f){
				this.f_alfa=0.0f;
				bb_globals_const.bb_globals_const_msg_onscreen=false;
				bb_set_list.bb_set_list_listaFrontLayer01.m_Remove(this);
			}
		}
		return 0;
	}
	public int m_Render(){
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(this.f_x,this.f_y);
		bb_graphics.bb_graphics_Scale(this.f_escala,this.f_escala);
		bb_graphics.bb_graphics_SetAlpha(this.f_alfa);
		bb_graphics.bb_graphics_DrawImage(this.f_imagen,0.0f,0.0f,this.f_frameActual);
		bb_graphics.bb_graphics_Scale(1.0f,1.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
