package drowning.zebra.weapons;

import drowning.zebra.allmyenemiespriv.FastMath;
import drowning.zebra.allmyenemiespriv.Starship;

import java.io.Serializable;

/**
 * Disparo enemigo de Starship.level: bullets, lasers, plasmas, rayos, missis y halos. The kind
 * gives its picture, size and radius; it moves straight at angulo degrees, v units per refresh.
 */
public class Ebullet implements Serializable {
	public static final int BULLET = 0;
	public static final int LASER = 1;
	public static final int PLASMA = 2;
	public static final int RAYO = 3;
	public static final int MISSI = 4;
	public static final int HALO = 5;

	// dibujo, ancho, alto and radio of each kind, from the Balas textures
	static final int[][] TIPOS = { { 59, 12, 12, 6 }, { 60, 8, 32, 4 },
			{ 68, 20, 20, 10 }, { 69, 8, 40, 4 }, { 57, 32, 16, 8 },
			{ 62, 48, 48, 24 } };

	public boolean activo = false;

	public float x;
	public float y;
	int ancho;
	int alto;
	public float angulo;
	public float v;
	public int dibujo;
	float radio;

	public Ebullet(float x, float y, float angulo, float v, int tipo) {
		this.x = x;
		this.y = y;
		this.angulo = angulo;
		this.v = v;
		dibujo = TIPOS[tipo][0];
		ancho = TIPOS[tipo][1];
		alto = TIPOS[tipo][2];
		radio = TIPOS[tipo][3];
		activo = false;
	}

	/**
	 * Pone en juego el disparo desde (x, y)
	 */
	public void lanza(float x, float y, float angulo, float v) {
		activo = true;
		this.x = x;
		this.y = y;
		this.angulo = angulo;
		this.v = v;
	}

	/**
	 * Avanza un paso; true, sin moverlo, cuando ya esta fuera de la pantalla y debe dejar su lista
	 */
	public boolean refresh() {
		float ey = y - Starship.level.scrolly;
		if (ey < -alto || ey > alto + 800 || x < 0 || x > 480) {
			return true;
		}
		activo = true;
		x += v * FastMath.cosDeg(angulo);
		y += v * FastMath.sinDeg(angulo);
		return false;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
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

	public int getDibujo() {
		return dibujo;
	}

	public boolean isActivo() {
		return activo;
	}

	public float getRadio() {
		return radio;
	}
}
