/*
 * Models a nuke that travels, stops, then grows a blast before turning itself off, driven only by
 * its own per-call counter and not touching any shared list. Each refresh sets activo, counts up
 * contador and, from that count, moves the shell, grows onda and sets killing. anchob, altob and
 * dibujob describe the blast form alongside the shell's own ancho, alto and dibujo.
 */
package drowning.zebra.weapons;

import drowning.zebra.allmyenemiespriv.FastMath;

import java.io.Serializable;

public class Nuke implements Serializable {
	public boolean activo = false;

	public float x;
	public float y;
	int ancho;
	int alto;
	int anchob;
	int altob;
	public float angulo;
	public float v;
	public int dibujo;
	int dibujob;
	int onda;
	float dano;
	int contador;
	boolean killing;

	public Nuke(float x, float y, float angulo, float v) {

		this.x = x;
		this.y = y;
		ancho = 64;
		alto = 16;
		anchob = 128;
		altob = 128;
		this.angulo = angulo;
		this.v = v;
		dibujo = 70;
		dibujob = 71;
		onda = 1;
		// dano is 5, against 1 for the other weapons in this package.
		this.dano = 5;
		contador = 0;
		killing = false;
		activo = false;

	}

	public void refresh() {
		// activo is set on every call, so a refresh after the reset starts a new cycle from the
		// current position.
		activo = true;
		contador++;
		// Timeline by contador: calls 1 to 29 move the shell and hold onda at 50; call 30 only
		// counts; calls 31 to 40 set killing and raise onda by 50 each, reaching 550; call 41
		// raises onda to 600, then clears killing and activo and sets contador back to 0.
		if (contador < 30) {
			killing = false;
			x += v * FastMath.cosDeg(angulo);
			y += v * FastMath.sinDeg(angulo);
			onda = 50;
		}
		if (contador > 30) {
			killing = true;
			onda += 50;
		}
		if (contador > 40) {
			killing = false;
			activo = false;
			contador = 0;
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

	public boolean isKilling() {
		return killing;
	}

	public void setKilling(boolean killing) {
		this.killing = killing;
	}

	public int getAnchob() {
		return anchob;
	}

	public void setAnchob(int anchob) {
		this.anchob = anchob;
	}

	public int getAltob() {
		return altob;
	}

	public void setAltob(int altob) {
		this.altob = altob;
	}

	public int getDibujob() {
		return dibujob;
	}

	public void setDibujob(int dibujob) {
		this.dibujob = dibujob;
	}

	public int getOnda() {
		return onda;
	}

	public void setOnda(int onda) {
		this.onda = onda;
	}

}
