/*
 * Models a wave shot kept in Starship.level.waves, whose first nwaves slots are live. refresh(j)
 * moves the wave in a straight line along angulo at speed v each call, or, once it leaves the
 * visible band, removes it by moving the last live wave into slot j and shrinking the count. Size,
 * dibujo and dano are fixed in the constructor and do not depend on the level.
 */
package drowning.zebra.weapons;

import drowning.zebra.allmyenemiespriv.FastMath;
import drowning.zebra.allmyenemiespriv.Starship;

import java.io.Serializable;

public class Wave implements Serializable {
	public boolean activo = false;

	public float x;
	public float y;
	int ancho;
	int alto;
	public float angulo;
	public float v;
	public int dibujo;
	float dano;

	public Wave(float x, float y, float angulo, float v) {

		this.x = x;
		this.y = y;
		ancho = 32;
		alto = 16;
		this.angulo = angulo;
		this.v = v;
		this.dibujo = 58;

		this.dano = 1;
		activo = false;

	}

	public void refresh(int j) {
		float ey = y - Starship.level.scrolly;
		// With scrolly 0 and alto 16, the wave is kept while y lies from -16 to 816 and x from 0
		// to 480, both bounds inclusive.
		if (ey < -alto || ey > alto + 800 || x < 0 || x > 480) {
			// Off screen: overwrite this slot with the last wave and shrink the list
			Starship.level.waves[j].x = Starship.level.waves[Starship.level.nwaves - 1].x;
			Starship.level.waves[j].y = Starship.level.waves[Starship.level.nwaves - 1].y;
			Starship.level.waves[j].v = Starship.level.waves[Starship.level.nwaves - 1].v;
			Starship.level.waves[j].angulo = Starship.level.waves[Starship.level.nwaves - 1].angulo;
			// Dropping nwaves frees the last slot; when j is already the last index, the copy
			// above is onto itself and only the count shrinks.
			Starship.level.nwaves--;

		} else {
			activo = true;
			x += v * FastMath.cosDeg(angulo);
			y += v * FastMath.sinDeg(angulo);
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
