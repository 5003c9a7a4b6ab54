package drowning.zebra.weapons;

import drowning.zebra.allmyenemiespriv.Starship;

import java.io.Serializable;

/**
 * Laser de un jefe final: un segmento de (xo, yo) a (xd, yd), en coordenadas del nivel, color r, g, b
 */
public class Biglaser implements Serializable {
	public boolean activo = false;

	public float xo;
	public float yo;
	public float xd;
	public float yd;
	public float r;
	public float g;
	public float b;

	public Biglaser(float r, float g, float b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	/**
	 * true cuando el circulo de la nave toca el segmento
	 */
	public boolean Collide() {
		float px = Starship.nave.getX();
		float py = Starship.nave.getY() + Starship.level.getScrolly();
		float dx = xd - xo;
		float dy = yd - yo;
		float largo = dx * dx + dy * dy;
		float t = largo == 0 ? 0 : ((px - xo) * dx + (py - yo) * dy) / largo;
		if (t < 0)
			t = 0;
		if (t > 1)
			t = 1;
		float cx = xo + t * dx - px;
		float cy = yo + t * dy - py;
		return cx * cx + cy * cy <= Starship.nave.getRadio() * Starship.nave.getRadio();
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}
}
