package drowning.zebra.enemies;

import drowning.zebra.allmyenemiespriv.FastMath;
import drowning.zebra.allmyenemiespriv.Starship;
import drowning.zebra.weapons.Biglaser;

import java.io.Serializable;

/**
 * Enemigo de Starship.level.enemies: x, y en coordenadas del nivel, angulo la direccion en
 * la que avanza v unidades por paso, rotacion el giro de su dibujo
 */
public abstract class Enemy implements Serializable {
	boolean activo = false;

	float x;
	float y;
	int ancho;
	int alto;
	float angulo;
	float v;
	float rotacion;
	float rots;
	int dibujo;
	float radio;
	int life;
	int puntos;
	int premio;
	int cont; // pasos hasta el siguiente disparo
	float fase; // vaiven de los jefes, en grados

	/**
	 * Un paso: moverse, girar, disparar
	 */
	public abstract void refresh();

	void avanza() {
		x += v * FastMath.cosDeg(angulo);
		y += v * FastMath.sinDeg(angulo);
	}

	void gira() {
		rotacion += rots;
		if (rotacion >= 360)
			rotacion -= 360;
		if (rotacion < 0)
			rotacion += 360;
	}

	/**
	 * Los jefes bajan hasta lo alto de la pantalla y se quedan alli, de lado a lado
	 */
	void mueveJefe() {
		float arriba = Starship.level.getScrolly() + 650;
		y = y - 3 > arriba ? y - 3 : arriba;
		fase += 1.5f;
		x = 240 + 130 * FastMath.sinDeg(fase);
	}

	/**
	 * Angulo, en grados, desde el enemigo hacia la nave
	 */
	float anguloNave() {
		return (float) Math.toDegrees(FastMath.atan2(Starship.nave.getY()
				+ Starship.level.getScrolly() - y, Starship.nave.getX() - x));
	}

	/**
	 * Pasos entre disparos: se acortan con la dificultad
	 */
	static int tempo(int pasos) {
		return pasos * 2 / (Starship.dificultad + 1);
	}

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

	public int getAncho() {
		return ancho;
	}

	public int getAlto() {
		return alto;
	}

	public float getAngulo() {
		return angulo;
	}

	public float getRotacion() {
		return rotacion;
	}

	public int getDibujo() {
		return dibujo;
	}

	public float getRadio() {
		return radio;
	}

	public int getLife() {
		return life;
	}

	public void decLife(int dano) {
		life -= dano;
		if (life < 0)
			life = 0;
	}

	public int getPuntos() {
		return puntos;
	}

	public int getPremio() {
		return premio;
	}

	public Biglaser getBiglaser() {
		return null;
	}
}
