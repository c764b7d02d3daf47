/*
 * Moves a sprite at a constant velocity while fading it in, holds it at full opacity until its
 * lifetime passes, then fades it out and removes it from bb_set_list_listaFrontLayer01.
 */
package com.sysato.santaclausfree;

class bb_class_Tburbuja_Tburbuja extends bb_class_Tobject_Tobject{
	float f_velocidad_x;
	float f_velocidad_y;
	float f_alfa;
	float f_alfa_velocidad;
	int f_frameActual;
	float f_escala;
	int f_vida;
	public bb_class_Tburbuja_Tburbuja(){
		super();
		f_velocidad_x=.0f;
		f_velocidad_y=.0f;
		f_alfa=.0f;
		f_alfa_velocidad=.0f;
		f_frameActual=0;
		f_escala=.0f;
		f_vida=0;
	}
	public bb_class_Tburbuja_Tburbuja g_new(){
		super.g_new();
		return this;
	}
	/**
	 * Velocities are scaled by the update rate factor but t_alfavel is not; t_vid is added to the
	 * current time, so f_vida is an absolute deadline.
	 */
	public int m_Create11(bb_graphics_Image t_img,float t_posx,float t_posy,float t_vx,float t_vy,float t_alfavel,float t_esc,int t_frame,int t_vid){
		f_imagen=t_img;
		f_x=t_posx;
		f_y=t_posy;
		f_velocidad_x=bb_globals_const.bb_globals_const_UpdateRateFactor*t_vx;
		f_velocidad_y=bb_globals_const.bb_globals_const_UpdateRateFactor*t_vy;
		f_alfa=0.05f;
		f_alfa_velocidad=t_alfavel;
		f_frameActual=t_frame;
		f_escala=t_esc;
		f_vida=bb_app.bb_app_Millisecs()+t_vid;
		bb_set_list.bb_set_list_listaFrontLayer01.m_AddLast(this);
		return 0;
	}
	public int m_Update(){
		f_x+=f_velocidad_x;
		f_y+=f_velocidad_y;
		f_alfa+=f_alfa_velocidad;
		// The deadline is only checked while alpha is pinned at 1, so the fade-out cannot start
		// before the fade-in finishes. E.g. t_alfavel 0.1 reaches 1 after 10 updates and, once
		// reversed, needs about 10 more to fall to 0.
		if(f_alfa>1.0f){
			f_alfa=1.0f;
			if(bb_app.bb_app_Millisecs()>f_vida){
				f_alfa_velocidad=-f_alfa_velocidad;
			}
		}else{
			if(f_alfa<=0.0f){
				bb_set_list.bb_set_list_listaFrontLayer01.m_Remove(this);
			}
		}
		return 0;
	}
	public int m_Render(){
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(f_x,f_y);
		bb_graphics.bb_graphics_Scale(f_escala,f_escala);
		// Alpha is reset to 1 after drawing so later draws are not faded.
		bb_graphics.bb_graphics_SetAlpha(f_alfa);
		bb_graphics.bb_graphics_DrawImage(f_imagen,0.0f,0.0f,f_frameActual);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb_graphics.bb_graphics_Scale(1.0f,1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
