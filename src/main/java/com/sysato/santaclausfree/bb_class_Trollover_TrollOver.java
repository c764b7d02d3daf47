/*
 * An image frame that fades in from alpha 0 to 1 and back out, then removes itself. Create3
 * appends it to front layer 01. Each Update adds the fade speed, reverses it above 1, and removes
 * the object once alpha goes below 0.
 */
package com.sysato.santaclausfree;

class bb_class_Trollover_TrollOver extends bb_class_Tobject_Tobject {
	public bb_class_Trollover_TrollOver g_new() {
		super.g_new();
		return this;
	}
	
	float f_faderVel=.0f;
	int f_frame=0;
	float f_faderActual=.0f;
	
	public int m_Create3(bb_graphics_Image  t_img, float t_xx, float t_yy, float t_fadVel, int t_frm) {
		f_imagen = t_img;
		f_x = t_xx;
		f_y = t_yy;
		f_faderVel = t_fadVel;
		f_frame = t_frm;
		f_faderActual = 0.0f;
		bb_set_list.bb_set_list_listaFrontLayer01.m_AddLast(this);
		return 0;
	}
	
	@Override
	public int m_Update() {
		// A speed of 0 keeps it forever, and a negative speed removes it on the first Update.
		f_faderActual += f_faderVel;
		if (f_faderActual > 1.0f) {
			f_faderActual = 1.0f;
			f_faderVel = -f_faderVel;
		} else if (f_faderActual < 0.0f) {
			f_faderActual = 0.0f;
			bb_set_list.bb_set_list_listaFrontLayer01.m_Remove(this);
		}
		return 0;
	}
	
	@Override
	public int m_Render() {
		bb_graphics.bb_graphics_SetAlpha(f_faderActual);
		bb_graphics.bb_graphics_DrawImage(f_imagen, f_x, f_y, f_frame);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		return 0;
	}
}
