/*
 * A pickup with a position, a drawing that gives its kind, and a spin. Level.refreshItems adds
 * rots to rotacion on each step. When an item leaves, Level fills its slot by copying the last
 * item's fields one by one, so any new per-item field must be copied there as well.
 */
package drowning.zebra.allmyenemiespriv;

import java.io.Serializable;

/**
 * Objeto que la nave recoge: dibujo es su clase (Starship.ITEM_*)
 */
public class Item implements Serializable {

	boolean activo = false;
	public float x;
	public float y;
	public int dibujo;
	public float rotacion;
	public int rots;
	int ancho = 32;
	int alto = 32;

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int getDibujo() {
		return dibujo;
	}

	public void setDibujo(int dibujo) {
		this.dibujo = dibujo;
	}

	public void setRots(int rots) {
		this.rots = rots;
	}

	public int getAncho() {
		return ancho;
	}

	public int getAlto() {
		return alto;
	}
}
