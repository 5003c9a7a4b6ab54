package drowning.zebra.allmyenemiespriv;

import android.media.MediaPlayer;

import drowning.zebra.enemies.Asteroid;
import drowning.zebra.enemies.Enemy;
import drowning.zebra.enemies.FinalBoss2;
import drowning.zebra.enemies.FinalBoss52;
import drowning.zebra.enemies.FinalBoss6;
import drowning.zebra.enemies.Nightmare;
import drowning.zebra.weapons.Bullet;
import drowning.zebra.weapons.Ebullet;
import drowning.zebra.weapons.Erock;
import drowning.zebra.weapons.Laser;
import drowning.zebra.weapons.Missile;
import drowning.zebra.weapons.Wave;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Nivel en juego: scroll, fondos, enemigos, adornos, objetos, explosiones y disparos enemigos.
 * Todas las posiciones van en coordenadas del nivel: y crece hacia arriba y la pantalla
 * muestra de scrolly a scrolly + 800.
 */
public class Level implements Serializable {

	/** Ya ha sonado una explosion en este paso */
	public static boolean playimpact = false;

	static final float VELOCIDAD = 2; // scroll por paso
	static final int PASOS_NUKE = 1500; // pasos entre dos nukes
	static final int PASOS_VIDA = 3000; // pasos entre dos vidas
	static final int TOTALBALAS = 100;
	// Objetos que se reparten, uno cada 1000 puntos, en el orden de pauta_items
	static final int[] PAUTA = { Starship.ITEM_RAPIDFIRE,
			Starship.ITEM_TRIPLEFIRE, Starship.ITEM_OPTION,
			Starship.ITEM_MISSILEFIRE, Starship.ITEM_OPTION,
			Starship.ITEM_OPTION, Starship.ITEM_OPTION, Starship.ITEM_SHIELD };
	// Nivel 6: tramo 1, nexo 1_2, tramo 2, nexo 2_3, tramo 3, nexo 3_4, tramo 4, nexo 4_5, final
	static final int[] FONDOS_NIVEL6 = { 150, 150, 161, 155, 155, 162, 156,
			156, 163, 159, 164, 160 };

	public float scrolly;
	public int totalfondos;

	public Enemy enemies[];
	public int inde, inue;
	public Adorno adornos[];
	public int inda, inua;
	public Item items[];
	public int nitems;
	public Explosion explosions[];
	public int totalexplosions = 30;

	public Ebullet bullets[], lasers[], plasmas[], rayos[], missis[], halos[];
	public int nbullets, nlasers, nplasmas, nrayos, nmissis, nhalos;
	public Wave waves[];
	public int nwaves;
	public Erock rocks[];
	public int nrocks;

	Random rand;

	public Level(int nivel) {
		Starship.level_running = true;
		Starship.texturas_cargadas = false;
		if (Starship.music) {
			if (Starship.mediap_nivel != null) {
				Starship.mediap_nivel.stop();
				Starship.mediap_nivel.release();
			}
			Starship.mediap_nivel = MediaPlayer.create(Starship.context,
					nivel % 2 == 0 ? R.raw.naydbep : R.raw.naydbe);
			if (Starship.mediap_nivel != null) {
				Starship.mediap_nivel.setLooping(false);
			}
		}
		totalfondos = 12;
		scrolly = 0;
		rand = new Random(nivel);

		creaEnemigos(nivel);
		inde = 0;
		inue = -1;
		creaAdornos(nivel);
		inda = 0;
		inua = -1;

		items = new Item[enemies.length + 64];
		for (int i = 0; i < items.length; i++)
			items[i] = new Item();
		nitems = 0;
		explosions = new Explosion[totalexplosions];
		for (int i = 0; i < totalexplosions; i++)
			explosions[i] = new Explosion();

		bullets = creaBalas(Ebullet.BULLET);
		lasers = creaBalas(Ebullet.LASER);
		plasmas = creaBalas(Ebullet.PLASMA);
		rayos = creaBalas(Ebullet.RAYO);
		missis = creaBalas(Ebullet.MISSI);
		halos = creaBalas(Ebullet.HALO);
		waves = new Wave[TOTALBALAS];
		rocks = new Erock[TOTALBALAS];
		for (int i = 0; i < TOTALBALAS; i++) {
			waves[i] = new Wave(-100, -100, 0, 0);
			rocks[i] = new Erock(-100, -100, 0, 0);
		}
	}

	private Ebullet[] creaBalas(int tipo) {
		Ebullet[] balas = new Ebullet[TOTALBALAS];
		for (int i = 0; i < TOTALBALAS; i++)
			balas[i] = new Ebullet(-100, -100, 0, 0, tipo);
		return balas;
	}

	/**
	 * Asteroides y pesadillas a lo largo del nivel, mas cuanto mayor es, y el jefe al final de
	 * los niveles 4, 10 y 12; ordenados por y
	 */
	private void creaEnemigos(int nivel) {
		ArrayList<Enemy> lista = new ArrayList<Enemy>();
		float largo = (totalfondos - 1) * 800 - 200;
		for (int i = 0; i < 8 + 2 * nivel; i++) {
			lista.add(new Asteroid(40 + rand.nextInt(400), 900 + rand.nextFloat()
					* largo, 260 + rand.nextInt(21), 1 + rand.nextFloat()));
		}
		for (int i = 0; i < 1 + nivel / 2; i++) {
			lista.add(new Nightmare(60 + rand.nextInt(360), 900 + rand.nextFloat()
					* largo));
		}
		Collections.sort(lista, new Comparator<Enemy>() {
			public int compare(Enemy a, Enemy b) {
				return Float.compare(a.getY(), b.getY());
			}
		});
		// el jefe aparece por arriba cuando el scroll llega al final
		float yjefe = totalfondos * 800 + 80;
		if (nivel == 4)
			lista.add(new FinalBoss2(240, yjefe));
		if (nivel == 10)
			lista.add(new FinalBoss52(240, yjefe));
		if (nivel == 12)
			lista.add(new FinalBoss6(240, yjefe));
		enemies = lista.toArray(new Enemy[lista.size()]);
	}

	/**
	 * Unas nubes a lo largo del nivel, y el ojo en el nivel 6
	 */
	private void creaAdornos(int nivel) {
		ArrayList<Adorno> lista = new ArrayList<Adorno>();
		for (int i = 0; i < 4; i++) {
			lista.add(new Adorno(60 + rand.nextInt(360), 1600 + i * 2000,
					Starship.ADORNO_NUBE1 + i % 3));
		}
		if (nivel == 6) // entre la segunda nube y la tercera
			lista.add(2, new Adorno(240, 4800, Starship.ADORNO_OJO));
		adornos = lista.toArray(new Adorno[lista.size()]);
	}

	public float getScrolly() {
		return scrolly;
	}

	public void incScrolly() {
		scrolly += VELOCIDAD;
		if (scrolly > (totalfondos - 1) * 800)
			scrolly = (totalfondos - 1) * 800;
	}

	/**
	 * Carga en el hilo GL las texturas de los fondos del nivel y crea Starship.fondos
	 */
	public void creaFondos(int nivel) {
		while (Starship.textures.size() > 150) {
			Texture vieja = Starship.textures.remove(Starship.textures.size() - 1);
			Starship.glmain.glDeleteTextures(1, vieja.texture, 0);
		}
		switch (nivel) {
		case 1: Starship.readTexturesLevel1(); break;
		case 2: Starship.readTexturesLevel2(); break;
		case 3: Starship.readTexturesLevel3(); break;
		case 4: Starship.readTexturesLevel4(); break;
		case 5: Starship.readTexturesLevel5(); break;
		case 6: Starship.readTexturesLevel6(); break;
		case 7: Starship.readTexturesLevel7(); break;
		case 8: Starship.readTexturesLevel8(); break;
		case 9: Starship.readTexturesLevel9(); break;
		case 10: Starship.readTexturesLevel10(); break;
		case 11: Starship.readTexturesLevel11(); break;
		default: Starship.readTexturesLevel12(); break;
		}
		Starship.fondos = new Fondo[totalfondos];
		for (int n = 0; n < totalfondos; n++) {
			Starship.fondos[n] = new Fondo(n, nivel == 6 ? FONDOS_NIVEL6[n] : 150 + n);
		}
	}

	/**
	 * Entra en juego el siguiente enemigo cuando llega a una pantalla del scroll, y salen por
	 * el principio los que ya no estan activos
	 */
	public void refreshIndicesEnemies() {
		while (inue + 1 < enemies.length
				&& enemies[inue + 1].getY() - scrolly < 800 + enemies[inue + 1].getAlto()) {
			inue++;
			enemies[inue].setActivo(true);
		}
		while (inde <= inue && !enemies[inde].isActivo())
			inde++;
	}

	public void refreshEnemies() {
		for (int i = inde; i <= inue; i++) {
			if (enemies[i].isActivo()) {
				enemies[i].refresh();
				if (enemies[i].getY() - scrolly < -enemies[i].getAlto())
					enemies[i].setActivo(false);
			}
		}
	}

	public void refreshIndicesAdornos() {
		while (inua + 1 < adornos.length
				&& adornos[inua + 1].getY() - scrolly < 800 + adornos[inua + 1].getAlto()) {
			inua++;
			adornos[inua].activo = true;
		}
		while (inda <= inua && !adornos[inda].isActivo())
			inda++;
	}

	public void refreshAdornos() {
		for (int i = inda; i <= inua; i++) {
			if (adornos[i].isActivo()) {
				adornos[i].refresh();
				if (adornos[i].getY() - scrolly < -adornos[i].getAlto())
					adornos[i].activo = false;
			}
		}
	}

	/**
	 * Gira los objetos y quita los que han quedado por debajo de la pantalla
	 */
	public void refreshItems() {
		for (int i = 0; i < nitems; i++) {
			items[i].rotacion += items[i].rots;
			if (items[i].getY() - scrolly < -items[i].getAlto()) {
				items[i].x = items[nitems - 1].x;
				items[i].y = items[nitems - 1].y;
				items[i].dibujo = items[nitems - 1].dibujo;
				items[i].rotacion = items[nitems - 1].rotacion;
				items[i].rots = items[nitems - 1].rots;
				nitems--;
			}
		}
	}

	/**
	 * Suelta por arriba de la pantalla las mejoras de pauta_items segun crece puntos_items, y
	 * cada cierto tiempo una nuke y una vida
	 */
	public void creaItems() {
		Starship.contnukeitem++;
		Starship.contlifeitem++;
		if (Starship.contnukeitem >= PASOS_NUKE) {
			Starship.contnukeitem = 0;
			sueltaItem(40 + rand.nextInt(400), scrolly + 780, Starship.ITEM_NUKE);
		}
		if (Starship.contlifeitem >= PASOS_VIDA) {
			Starship.contlifeitem = 0;
			sueltaItem(40 + rand.nextInt(400), scrolly + 780, Starship.ITEM_NEWLIFE);
		}
		for (int i = 0; i < PAUTA.length; i++) {
			// 0: aun no, 2: el escudo se perdio y vuelve a salir
			if (Starship.pauta_items[i] != 1 && Starship.puntos_items >= (i + 1) * 1000) {
				Starship.pauta_items[i] = 1;
				sueltaItem(40 + rand.nextInt(400), scrolly + 780, PAUTA[i]);
				break;
			}
		}
	}

	private void sueltaItem(float x, float y, int dibujo) {
		if (nitems < items.length) {
			items[nitems].setActivo(true);
			items[nitems].setX(x);
			items[nitems].setY(y);
			items[nitems].setDibujo(dibujo);
			items[nitems].setRots(1);
			nitems++;
		}
	}

	/**
	 * Un hueco libre de explosions, o -1
	 */
	public int buscaExplosionLibre() {
		for (int i = 0; i < totalexplosions; i++) {
			if (!explosions[i].isActivo())
				return i;
		}
		return -1;
	}

	public void refreshExplosions() {
		for (int i = 0; i < totalexplosions; i++) {
			if (explosions[i].isActivo())
				explosions[i].refresh();
		}
	}

	public void refreshBalas() {
		nbullets = refreshBalas(bullets, nbullets);
		nlasers = refreshBalas(lasers, nlasers);
		nplasmas = refreshBalas(plasmas, nplasmas);
		nrayos = refreshBalas(rayos, nrayos);
		nmissis = refreshBalas(missis, nmissis);
		nhalos = refreshBalas(halos, nhalos);
		for (int j = 0; j < nwaves; j++)
			waves[j].refresh(j);
		for (int j = 0; j < nrocks; j++)
			rocks[j].refresh(j);
	}

	/**
	 * Avanza las n primeras balas; la que sale de la pantalla deja su hueco a la ultima.
	 * Devuelve cuantas quedan.
	 */
	private int refreshBalas(Ebullet[] balas, int n) {
		for (int j = 0; j < n; j++) {
			if (balas[j].refresh()) {
				balas[j].x = balas[n - 1].x;
				balas[j].y = balas[n - 1].y;
				balas[j].v = balas[n - 1].v;
				balas[j].angulo = balas[n - 1].angulo;
				n--;
			}
		}
		return n;
	}

	/**
	 * Las balas, misiles y lasers de la nave que tocan a un enemigo le quitan su dano y se
	 * pierden; la onda de una nuke quita el suyo en cada paso
	 */
	public void destroyEnemies() {
		Nave nave = Starship.nave;
		for (int i = inde; i <= inue; i++) {
			Enemy enemigo = enemies[i];
			if (!enemigo.isActivo())
				continue;
			for (int j = 0; j < nave.nbullets; j++) {
				Bullet bala = nave.bullets[j];
				if (Collide.collideCircle(bala.getX(), bala.getY(), 4, enemigo.getX(), enemigo.getY(), enemigo.getRadio())) {
					enemigo.decLife((int) bala.getDano());
					bala.x = nave.bullets[nave.nbullets - 1].x;
					bala.y = nave.bullets[nave.nbullets - 1].y;
					bala.v = nave.bullets[nave.nbullets - 1].v;
					bala.angulo = nave.bullets[nave.nbullets - 1].angulo;
					nave.nbullets--;
				}
			}
			for (int j = 0; j < nave.nmissiles; j++) {
				Missile misil = nave.missiles[j];
				if (Collide.collideCircle(misil.getX(), misil.getY(), 4, enemigo.getX(), enemigo.getY(), enemigo.getRadio())) {
					enemigo.decLife((int) misil.getDano());
					Missile ultimo = nave.missiles[nave.nmissiles - 1];
					misil.x = ultimo.x;
					misil.y = ultimo.y;
					misil.v = ultimo.v;
					misil.angulo = ultimo.angulo;
					misil.setLado(ultimo.getLado());
					misil.setContador(ultimo.getContador());
					nave.nmissiles--;
				}
			}
			for (int k = 0; k < 4; k++) {
				Option opcion = nave.options[k];
				for (int j = 0; opcion.isActivo() && j < opcion.nlasers; j++) {
					Laser laser = opcion.lasers[j];
					if (Collide.collideCircle(laser.getX(), laser.getY(), 4, enemigo.getX(), enemigo.getY(), enemigo.getRadio())) {
						enemigo.decLife((int) laser.getDano());
						laser.x = opcion.lasers[opcion.nlasers - 1].x;
						laser.y = opcion.lasers[opcion.nlasers - 1].y;
						laser.v = opcion.lasers[opcion.nlasers - 1].v;
						laser.angulo = opcion.lasers[opcion.nlasers - 1].angulo;
						opcion.nlasers--;
					}
				}
			}
			if (nave.nuke.isKilling() && Collide.collideCircle(nave.nuke.getX(), nave.nuke.getY(), nave.nuke.getOnda() / 2f, enemigo.getX(), enemigo.getY(), 0)) {
				enemigo.decLife((int) nave.nuke.getDano());
			}
			if (enemigo.getLife() <= 0)
				mataEnemigo(enemigo);
		}
	}

	/**
	 * Como mata Nave.destroyNave al enemigo que embiste: sus puntos, su premio, una explosion y
	 * fuera de la pantalla
	 */
	private void mataEnemigo(Enemy enemigo) {
		enemigo.setActivo(false);
		Starship.puntos += enemigo.getPuntos();
		Starship.puntos_items += enemigo.getPuntos();
		sueltaItem(enemigo.getX(), enemigo.getY(), enemigo.getPremio());
		if (Starship.sound && !playimpact) {
			boolean jefe = enemigo instanceof FinalBoss2
					|| enemigo instanceof FinalBoss52 || enemigo instanceof FinalBoss6;
			Starship.mSoundManager.playSound(jefe ? 5 : 1);
			playimpact = true;
		}
		int numexplosion = buscaExplosionLibre();
		if (numexplosion >= 0) {
			explosions[numexplosion].setActivo(true);
			explosions[numexplosion].setX(enemigo.getX());
			explosions[numexplosion].setY(enemigo.getY());
			explosions[numexplosion].resetFase();
		}
		enemigo.setX(-100);
		enemigo.setY(-100);
	}

	/**
	 * El scroll ha llegado al final y todos los enemigos del nivel han pasado o han muerto
	 */
	public boolean acabado() {
		return scrolly >= (totalfondos - 1) * 800 && inue == enemies.length - 1
				&& inde > inue;
	}
}
