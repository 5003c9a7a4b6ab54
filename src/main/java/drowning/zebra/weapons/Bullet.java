/*
 * Ship bullet that moves along its angle each refresh and takes itself out of
 * Starship.nave.bullets once it leaves the screen. The list is packed: entries 0..nbullets-1 are
 * in play, and a removal copies the last entry into slot h and shrinks the count, so h must be
 * this bullet's own index.
 */
package drowning.zebra.weapons;

import drowning.zebra.allmyenemiespriv.FastMath;
import drowning.zebra.allmyenemiespriv.Starship;

import java.io.Serializable;

/**
 * Bala de la nave, en Starship.nave.bullets, moving straight at angulo degrees, v units per refresh.
 */
public class Bullet implements Serializable {
	public boolean activo = false;

	public float x;
	public float y;
	int ancho;
	int alto;
	public float angulo;
	public float v;
	public int dibujo;
	float dano;

	public Bullet(float x, float y, float angulo, float v) {

		this.x = x;
		this.y = y;
		ancho = 16;
		alto = 16;
		this.angulo = angulo;
		this.v = v;
		this.dibujo = 56;

		this.dano = 1;
		activo = false;

	}

	public void refresh(int h) {
		// ey is the height on screen; the screen is 480 wide and 800 tall, and the alto margin
		// lets the bullet pass fully out of sight before it goes.
		float ey = y - Starship.level.scrolly;
		if (ey < -alto || ey > alto + 800 || x < 0 || x > 480) {
			// Off screen: overwrite this slot with the last bullet and shrink the list
			Starship.nave.bullets[h].x = Starship.nave.bullets[Starship.nave.nbullets - 1].x;
			Starship.nave.bullets[h].y = Starship.nave.bullets[Starship.nave.nbullets - 1].y;
			Starship.nave.bullets[h].v = Starship.nave.bullets[Starship.nave.nbullets - 1].v;
			Starship.nave.bullets[h].angulo = Starship.nave.bullets[Starship.nave.nbullets - 1].angulo;
			Starship.nave.nbullets--;

		} else {
			activo = true;
			// One step of v along angulo: at 90 degrees and v 10, y grows by 10 per refresh.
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

	public int getAlto() {
		return alto;
	}

	public float getAngulo() {
		return angulo;
	}

	public void setAngulo(float angulo) {
		this.angulo = angulo;
	}

	public void setV(float v) {
		this.v = v;
	}

	public int getDibujo() {
		return dibujo;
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
}
