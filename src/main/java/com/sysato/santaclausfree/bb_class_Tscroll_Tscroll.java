/*
 * A background image frame drawn with fixed alpha and scale and shifted up by the global scroll
 * value. Create7 appends it to the main list, and Update changes nothing.
 */
package com.sysato.santaclausfree;

class bb_class_Tscroll_Tscroll extends bb_class_Tobject_Tobject {
	public bb_class_Tscroll_Tscroll g_new() {
		super.g_new();
		return this;
	}
	
	int f_frame=0;
	float f_alfa=.0f;
	float f_escala=.0f;
	
	public int m_Create7(bb_graphics_Image  t_iimagen, float t_xx, float t_yy, int t_fram, float t_alf, float t_sca) {
		f_imagen = t_iimagen;
		f_x = t_xx;
		f_y = t_yy;
		f_frame = t_fram;
		f_alfa = t_alf;
		f_escala = t_sca;
		bb_set_list.bb_set_list_lista.m_AddLast(this);
		return 0;
	}
	
	@Override
	public int m_Update() {
		return 0;
	}
	
	@Override
	public int m_Render() {
		bb_graphics.bb_graphics_PushMatrix();
		// Scaling comes before the draw, so x, y and the scroll offset are all multiplied by the
		// scale. With scale 0.5, a scroll of 100 moves it 50 units.
		bb_graphics.bb_graphics_Scale(f_escala, f_escala);
		bb_graphics.bb_graphics_SetAlpha(f_alfa);
		bb_graphics.bb_graphics_DrawImage(f_imagen, f_x, f_y - bb_globals_const.bb_globals_const_scroll, f_frame);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb_graphics.bb_graphics_Scale(1.0f, 1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
