/*
 * Abstract base that holds an image and an x, y position, and requires subclasses to implement
 * Update and Render.
 */
package com.sysato.santaclausfree;

abstract class bb_class_Tobject_Tobject {
	public bb_class_Tobject_Tobject g_new() {
		return this;
	}
	
	bb_graphics_Image  f_imagen=null;
	float  f_x=.0f;
	float f_y=.0f;
	
	public abstract  int m_Update();
	
	public abstract  int m_Render();
	
}
