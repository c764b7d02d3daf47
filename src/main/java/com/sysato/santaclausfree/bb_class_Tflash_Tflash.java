/*
 * A centred image that fades in and back out once, then drops itself from the shared object list.
 * Create7 starts alpha at 0.1. After each fade interval, Update adds the step, reverses the step's
 * sign once alpha reaches 1, and removes the flash when alpha reaches 0 or below.
 */
package com.sysato.santaclausfree;

class bb_class_Tflash_Tflash extends bb_class_Tobject_Tobject{
	int f_interFader=0;
	int f_tiempoFader=0;
	float f_alfa=.0f;
	float f_alfaCont=.0f;
	float f_escala=.0f;
	public bb_class_Tflash_Tflash g_new(){
		super.g_new();
		return this;
	}
	public int m_Create7(bb_graphics_Image img,float x,float y,int fadeInterval,float alphaStep,float scale){
		this.f_imagen=img;
		this.f_imagen.m_SetHandle(this.f_imagen.m_Width()/2,this.f_imagen.m_Height()/2);
		this.f_x=x;
		this.f_y=y;
		// The interval is divided by the rate factor and cut to int, so an interval of 1 at factor
		// 0.5 gives 2 ms between steps.
		this.f_interFader=(int)(fadeInterval/bb_globals_const.bb_globals_const_UpdateRateFactor);
		this.f_tiempoFader=bb_app.bb_app_Millisecs()+this.f_interFader;
		this.f_alfa=0.1f;
		this.f_alfaCont=bb_globals_const.bb_globals_const_UpdateRateFactor*alphaStep;
		this.f_escala=scale;
		bb_set_list.bb_set_list_lista.m_AddLast(this);
		return 0;
	}
	public int m_Update(){
		if(bb_app.bb_app_Millisecs()>this.f_tiempoFader){
			this.f_alfa=this.f_alfa+this.f_alfaCont;
			this.f_tiempoFader=bb_app.bb_app_Millisecs()+this.f_interFader;
		}
		// For example, with a step of 0.2 alpha runs 0.1, 0.3 up to 1.1. It is then set to 0.9 and
		// falls by 0.2 per step until it reaches 0 or below.
		if(this.f_alfa>=1.0f){
			this.f_alfa=0.9f;
			this.f_alfaCont=-this.f_alfaCont;
		}
		if(this.f_alfa<=0.0f){
			bb_set_list.bb_set_list_lista.m_Remove(this);
		}
		return 0;
	}
	public int m_Render(){
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(this.f_x,this.f_y);
		bb_graphics.bb_graphics_Scale(this.f_escala,this.f_escala);
		bb_graphics.bb_graphics_SetAlpha(this.f_alfa);
		bb_graphics.bb_graphics_DrawImage(this.f_imagen,0.0f,0.0f,0);
		bb_graphics.bb_graphics_Scale(1.0f,1.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
