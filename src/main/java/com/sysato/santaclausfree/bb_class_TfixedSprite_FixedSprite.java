/*
 * A still image with a fixed position, frame, alpha and scale, added to a list the caller
 * supplies. Update does nothing, and Render draws the image under a pushed matrix, then restores
 * alpha to 1.
 */
package com.sysato.santaclausfree;

class bb_class_TfixedSprite_FixedSprite extends bb_class_Tobject_Tobject{
	int f_frame=0;
	float f_alfa=.0f;
	float f_escala=.0f;
	public bb_class_TfixedSprite_FixedSprite g_new(){
		super.g_new();
		return this;
	}
	/**
	 * The caller picks the list, and that choice decides which layer draws this sprite.
	 */
	public int m_Create(bb_graphics_Image img,float x,float y,int frame,float alpha,float scale,bb_list_List list){
		this.f_imagen=img;
		this.f_x=x;
		this.f_y=y;
		this.f_frame=frame;
		this.f_alfa=alpha;
		this.f_escala=scale;
		list.m_AddLast(this);
		return 0;
	}
	public int m_Update(){
		return 0;
	}
	public int m_Render(){
		// Scale also scales the x/y draw position; push/pop keeps it from later draws.
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Scale(this.f_escala,this.f_escala);
		bb_graphics.bb_graphics_SetAlpha(this.f_alfa);
		bb_graphics.bb_graphics_DrawImage(this.f_imagen,this.f_x,this.f_y,this.f_frame);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb_graphics.bb_graphics_Scale(1.0f,1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
