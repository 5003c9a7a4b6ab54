/*
 * Models one laser shot held in the lasers array of a Starship.nave option, whose first nlasers
 * slots are live. The constructor chooses size and dibujo from Starship.nivel. refresh(j, h) moves
 * shot h of option j along its angle each frame, or removes it when it leaves the visible band by
 * moving the option's last live laser into slot h.
 */
package drowning.zebra.weapons;

import drowning.zebra.allmyenemiespriv.FastMath;
import drowning.zebra.allmyenemiespriv.Starship;

import java.io.Serializable;

public class Laser implements Serializable {
	public boolean activo = false;

	public float x;
	public float y;
	public float angulo;
	public float v;
	int ancho;
	int alto;
	public int dibujo;
	float dano;

	public Laser(float x, float y, float angulo, float v) {
		super();
		this.x = x;
		this.y = y;
		this.angulo = angulo;
		this.v = v;
		// Below level 20 the shot is a 32x32 form; from level 20 on it is a flat 32x8 form with a
		// different dibujo value.
		if (Starship.nivel < 20) {
			ancho = 32;
			alto = 32;
			this.dibujo = 61;
		} else {
			ancho = 32;
			alto = 8;
			this.dibujo = 56;
		}
		dano = 1;
		activo = false;
	}

	public void refresh(int j, int h) {
		float ey = y - Starship.level.scrolly;
		// Because alto is added at both ends, the shot is removed only once it is fully past the
		// top or bottom edge, while x is checked with no margin.
		if (ey < -alto || ey > alto + 800 || x < 0 || x > 480) {
			// Off screen: overwrite this slot with the option's last laser and shrink the list
			Starship.nave.options[j].lasers[h].x = Starship.nave.options[j].lasers[Starship.nave.options[j].nlasers - 1].x;
			Starship.nave.options[j].lasers[h].y = Starship.nave.options[j].lasers[Starship.nave.options[j].nlasers - 1].y;
			Starship.nave.options[j].lasers[h].v = Starship.nave.options[j].lasers[Starship.nave.options[j].nlasers - 1].v;
			Starship.nave.options[j].lasers[h].angulo = Starship.nave.options[j].lasers[Starship.nave.options[j].nlasers - 1].angulo;
			// The laser moved into slot h is not refreshed again in this pass if the caller goes
			// on to h + 1; when h is already the last index, only the count shrinks.
			Starship.nave.options[j].nlasers--;

		} else {
			activo = true;
			this.x += this.v * FastMath.cosDeg(this.angulo);
			this.y += this.v * FastMath.sinDeg(this.angulo);
		}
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

	public int getAncho() {
		return ancho;
	}

	public void setAncho(int ancho) {
		this.ancho = ancho;
	}

	public int getAlto() {
		return alto;
	}

	public void setAlto(int alto) {
		this.alto = alto;
	}

	public float getAngulo() {
		return angulo;
	}

	public void setAngulo(float angulo) {
		this.angulo = angulo;
	}

	public float getV() {
		return v;
	}

	public void setV(float v) {
		this.v = v;
	}

	public int getDibujo() {
		return dibujo;
	}

	public void setDibujo(int dibujo) {
		this.dibujo = dibujo;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public float getDano() {
		return dano;
	}

	public void setDano(float dano) {
		this.dano = dano;
	}
}
