/*
 * Holds the player ship's state: position, shot pools, power-up flags, four option pods and a nuke
 * stock, all working against static state in Starship such as the input deltas, the sound switch,
 * the current level and its scroll offset. refresh moves and clamps the ship, fire and fireOptions
 * launch shots from preallocated pools, refreshBalas and refreshLasersOptions advance those shots,
 * destroyNave tests the ship against each hostile list of the level, and getItems applies pickups.
 * Ship coordinates are screen-relative, so anything compared with or placed into the level adds
 * level.getScrolly() to y. fire reads the laser countdown that fireOptions decrements, so the
 * order of those two calls matters. Pools keep their live entries at indices 0 to count-1 and drop
 * an entry by copying the last one over it.
 */
package drowning.zebra.allmyenemiespriv;

import drowning.zebra.weapons.Bullet;
import drowning.zebra.weapons.Missile;
import drowning.zebra.weapons.Nuke;

import java.io.Serializable;

/**
 * Nave controlada por el jugador
 */
public class Nave implements Serializable {

	/**
	 * Period, in calls, between option volleys; fireOptions reloads contlaser with it.
	 */
	int tempolaser = 15;
	/**
	 * Bullet period chosen on each fire call: 6 with rapid fire, 10 otherwise.
	 */
	int tempobalas;
	/**
	 * Countdowns lowered by one per call; a volley happens when one reaches 0 or below, and it
	 * then reloads from its period.
	 */
	int contlaser;
	int contbalas;
	/**
	 * Set to 70 when the ship is lost for good, meaning old-school mode or lives below zero.
	 */
	int deadcont;
	/**
	 * Immunity counter: while it is above 0 destroyNave skips every check, and refresh lowers it
	 * by one per call.
	 */
	int safecont;
	/**
	 * Pool capacities; once a count reaches its capacity, new shots are dropped until slots free
	 * up.
	 */
	int totalbullets = 50;
	int totalmissiles = 30;
	/**
	 * Start position in screen coordinates; resetNave and every respawn return the ship here.
	 */
	float x = 240; // posicion inicial
	float y = 300;
	int ancho = 56;
	int alto = 64;
	boolean activo = true;
	/**
	 * Hit radius used by every circle test in destroyNave; item pickup uses a fixed 20 instead.
	 */
	public int radio = 15; //radio de la nave
	/**
	 * Power-up flags set by getItems and cleared only by resetNave(true) or, for the shield, by
	 * absorbing a hit.
	 */
	boolean triplefire = false;
	boolean rapidfire = false;
	boolean missilefire = false;
	boolean shield = false;
	/**
	 * Nukes in stock, spent by deployNuke; nnukes is a separate field that is only ever set to
	 * zero here.
	 */
	int numbernukes = 3;

	public Bullet bullets[];
	public Missile missiles[];
	
	public Option options[];
	/**
	 * Number of live entries at the front of each pool; refreshBalas only walks indices below
	 * these counts.
	 */
	public int nbullets;
	public int nmissiles;
	public Nuke nuke;
	public int nnukes;
	
	/**
	 * Active option pods, 0 to 4; getItems switches pods on in slot order, so slots 0 to
	 * noptions-1 are the ones in use.
	 */
	public int noptions;
	
	
	/**
	 * Constructor de la nave
	 */
	Nave() {
		// A new ship also clears the shared item counters and the 8-entry pauta_items table kept
		// statically in Starship.
		Starship.contlifeitem = 0;  //resetea los contadores de items
		Starship.contnukeitem = 0;
		Starship.puntos_items = 0;
		for (int i=0; i<8; i++) Starship.pauta_items[i] = 0;
		
		// almacenamos memoria para las balas
		bullets = new Bullet[totalbullets];
		missiles = new Missile[totalmissiles];
		options = new Option[4];

		// Every slot is filled up front and parked at -100,-100, so fire only reconfigures
		// existing objects instead of allocating during play.
		for (int i = 0; i < totalbullets; i++) {
			bullets[i] = new Bullet(-100,-100,0,0);
		}
		nbullets = 0;
		for (int i = 0; i < totalmissiles; i++) {
			missiles[i] = new Missile(-100,-100,0,0);
		}
		nmissiles = 0;
		
		nuke = new Nuke(-100,-100,0,0);
		nnukes = 0;
	
		// Pods get ids 1 to 4; with noptions at 0, the first option item picked up switches on
		// slot 0.
		for (int i=0; i<4; i++) options[i] = new Option(i+1);
		noptions = 0;	
		

	}

	/**
	 * Resetea todos los parametros de la nave
	 */
	public void resetNave( boolean borrararmas) {
		// Always restores the start position and empties the shot pools by zeroing their counts;
		// the pooled objects keep their fields and are just skipped by the loops.
		x = 240; // posicion inicial
		y = 300;
		activo = true;
		nbullets = 0;
		nmissiles = 0;
		nnukes = 0;
		Starship.contlifeitem = 0;
		Starship.contnukeitem = 0;
		
		// With borrararmas false the ship keeps its power-ups, pods, puntos_items and nuke stock;
		// true restores the starting loadout of 3 nukes and no upgrades.
		if ( borrararmas ) {
			triplefire = false;
			rapidfire = false;
			missilefire = false;
			shield = false;
			Starship.puntos_items = 0;
			numbernukes = 3;
			for (int i=0; i<8; i++) Starship.pauta_items[i] = 0;
			
			// Pods are switched off and noptions zeroed so that later option pickups fill slots
			// from 0 again.
			options[0].setActivo(false);
			options[1].setActivo(false);
			options[2].setActivo(false);
			options[3].setActivo(false);
			noptions = 0;
			
		}

	}
	

	/**
	 * Actualiza la posicion de la nave
	 * 
	 * @param xx posicion en X
	 * @param yy posicion en Y
	 */
	void refresh( float xx, float yy ) {
		
		// Three input modes: zee adds Starship.xd and yd as direct deltas, tilt adds the passed xx
		// and yy, and otherwise xd and yd are a touch point the ship steers toward.
		if ( Starship.zee ) {
			x += Starship.xd;
			y += Starship.yd;
			
			if ( Starship.xd == 0.0f && Starship.yd != 0.0f) {
				
			}
	
		}
		else
				
			if ( Starship.tilt ) {
				
				x += xx;
				y += yy;
				
			}
			else
		if (Starship.xd != 0.0f || Starship.yd != 0.0f) {
			
			// Touch mode: xd and yd are in scaled screen units, so the ship position is multiplied
			// by ratiow and ratioh before taking the direction to the target.
			float angulo = (float) Math.toDegrees(FastMath.atan2((Starship.yd - (y*Starship.ratioh)), (Starship.xd - (x*Starship.ratiow))));

			// Each axis step is capped at 12 on its own. Example with both ratios 1: ship at
			// 240,300 and touch at 300,300 give angle 0, d1 = 60 capped to 12 and d2 = 0, so x
			// becomes 252 and y stays 300; the ship closes in over several calls instead of
			// jumping.
			float d1 = FastMath.abs(Starship.xd - (x*Starship.ratiow));
			float d2 = FastMath.abs(Starship.yd - (y*Starship.ratioh));
			if ( d1 > 12) d1 =12;
			if ( d2 > 12) d2 =12;
			
			
			x += FastMath.cosDeg( angulo ) * d1;
			y += FastMath.sinDeg( angulo ) * d2;
			
		}

		// Clamping runs only when Starship.ancho is nonzero; x is held in 10..470 and y in
		// 10..790, so x = 475 becomes 470.
		if (Starship.ancho != 0) {
			if (x < 10)
				x = 10;
			if (x > (480-10))
				x = (480-10);
			if (y < 10)
				y = 10;
			if (y > 790)
				y = 790;
		}
		// Counting down here is what ends the 70-call immunity set by destroyNave.
		if ( safecont > 0 ) safecont--;  //tiempo inmune despues de ser destruido
	}
	
	
	/**
	 * Actualiza la posicion de las opciones
	 */
	void refreshOptions() {
		
		// All four pods are refreshed whatever their activo flag, unlike refreshLasersOptions,
		// which skips inactive ones.
		for (int i=0; i<4; i++)
				options[i].refresh();
	}
	
	
	/**
	 * Disparan las opciones
	 */
	void fireOptions() {
		// contlaser starts at 0, so the first call fires at once and then every 15 calls; each of
		// the four pods is asked to fire whether or not it is active.
		contlaser--;
		if ( contlaser <= 0) {
		  contlaser = tempolaser;
		for (int i=0; i<4; i++)
			options[i].fire();
		}
	}
	
	/**
	 * Disparo de balas de la nave
	 */
	void fire() {

		if ( rapidfire ) tempobalas = 6;
		else tempobalas = 10;

		// Missiles follow the option countdown: they launch only on a call where contlaser is 1,
		// which is once per 15-call cycle when fireOptions runs before fire. If fireOptions never
		// runs, contlaser stays 0 and no missiles launch.
		if ( contlaser == 1 && missilefire ) {
			// Two missiles, left (lado 1, x-20) and right (lado 2, x+20); each slot is checked on
			// its own, so a nearly full pool may launch only the left one.
			if ( nmissiles < totalmissiles ) {
				missiles[nmissiles].setActivo(true);
				missiles[nmissiles].setAngulo( 90 );
				missiles[nmissiles].setV( 20 );
				missiles[nmissiles].setX(x-20);
				// Shot positions are stored in level coordinates, hence the scroll offset added to
				// the ship's screen y.
				missiles[nmissiles].setY(y+Starship.level.getScrolly());
				missiles[nmissiles].setLado(1);
				missiles[nmissiles].setContador(20);

				nmissiles++;
			}
			if ( nmissiles < totalmissiles ) {
				missiles[nmissiles].setActivo(true);
				missiles[nmissiles].setAngulo( 90 );
				missiles[nmissiles].setV( 20 );
				missiles[nmissiles].setX(x+20);
				missiles[nmissiles].setY(y+Starship.level.getScrolly());
				missiles[nmissiles].setLado(2);
				missiles[nmissiles].setContador(20);
				nmissiles++;
			}
		}
		
		
		
		// contbalas starts at 0, so the first call shoots at once; the next shot follows 10 calls
		// later, or 6 with rapid fire.
		contbalas--;
		if (contbalas <= 0) {
		  contbalas = tempobalas;
		  if ( nbullets < totalbullets ) {
			bullets[nbullets].setActivo(true);
			bullets[nbullets].setAngulo(90);
			bullets[nbullets].setV(20);
			bullets[nbullets].setX(x);
			bullets[nbullets].setY(y+Starship.level.getScrolly());
			nbullets++;
			
		  }
		  
		  // Triple fire adds two bullets at 75 and 105 degrees beside the 90-degree one, each only
		  // if a pool slot remains.
		  if ( triplefire ) {
			  if ( nbullets < totalbullets ) {
					bullets[nbullets].setActivo(true);
					bullets[nbullets].setAngulo(75);
					bullets[nbullets].setV(20);
					bullets[nbullets].setX(x);
					bullets[nbullets].setY(y+Starship.level.getScrolly());
					nbullets++;
					
				  }
			  
			  if ( nbullets < totalbullets ) {
					bullets[nbullets].setActivo(true);
					bullets[nbullets].setAngulo(105);
					bullets[nbullets].setV(20);
					bullets[nbullets].setX(x);
					bullets[nbullets].setY(y+Starship.level.getScrolly());
					nbullets++;
					
				  }
		  }
		}
	}

	/**
	 * Actualiza la posicion de los disparos
	 */
	public void refreshBalas() {
		// Each live shot is advanced and handed its own slot index.
		for (int i = 0; i < nbullets; i++) {
			bullets[i].refresh(i);
		}
		for (int i = 0; i < nmissiles; i++) {
			missiles[i].refresh(i);
		}
		
		// The single nuke object is advanced only while it is in flight.
		if ( nuke.isActivo() ) {
			nuke.refresh();
		}
		
	}
	

	/**
	 * Actualiza la posicion de los disparos de las opciones
	 */
	public void refreshLasersOptions() {
		for (int i = 0; i < 4; i++) {
			if ( options[i].isActivo() )
				  options[i].refreshLasers();
		}
		
	}
	
	
	
	/**
	 * Lanza una bomba nuclear
	 */
	public void deployNuke() {
		// Only one nuke can fly at a time: a launch is refused while the last one is still active,
		// even with stock left.
		if ( numbernukes > 0 && nuke.isActivo() == false ) {
			numbernukes--;
			nuke.setActivo( true );
			nuke.setAngulo( 90 );
			nuke.setV( 15 );
			nuke.setX( x );
			nuke.setY(y+Starship.level.getScrolly());
			if ( Starship.sound ) Starship.mSoundManager.playSound(6);
			
		}
		
	}
	
	/**
	 * Detecta si la nave es destruida y lo gestiona
	 */
	public void destroyNave() {
		// Everything is skipped during immunity. Each hostile list is scanned for a circle overlap
		// with the ship at its level position: enemy projectiles use a fixed radius of 4, while
		// halos, rocks and enemies use their own radius.
		if ( safecont == 0 ) { // comprueba las balas enemigas
			int numexplosion;
			for (int i = 0; i < Starship.level.nbullets; i++) {
				if (Starship.level.bullets[i].isActivo() && Collide.collideCircle(x, y+Starship.level.getScrolly(), radio, Starship.level.bullets[i].getX(), Starship.level.bullets[i].getY(), 4)) {
					// A shield absorbs the hit: it is used up, pauta_items[7] is set to 2 and 70
					// immunity calls begin, with no life lost and no explosion.
					if ( shield ) {
						shield = false;
						Starship.pauta_items[7] = 2;
						safecont = 70;
						
					}
					else {
						// Old-school mode ends the run on the first unshielded hit without
						// touching lives; otherwise a life is spent and the ship respawns at
						// 240,300 with 70 immunity calls, unless lives fall below zero, which sets
						// deadcont instead.
						if ( Starship.oldschool ) deadcont = 70;
						else {
						Starship.vidas--; //resta una vida
						if ( Starship.vidas < 0 ) deadcont = 70;
						else {
						      x = 240; //resetea la posicion
						      y = 300;
						      safecont = 70;
						}
						}
						if ( Starship.sound ) Starship.mSoundManager.playSound(1);
						// buscaExplosionLibre gives a negative index when no explosion slot is
						// free, and the effect is then skipped.
						numexplosion = Starship.level.buscaExplosionLibre();  // si se le da a la nave explota
						if ( numexplosion >= 0 ) {
							Starship.level.explosions[numexplosion].setActivo(true);
							Starship.level.explosions[numexplosion].setX(x);
							Starship.level.explosions[numexplosion].setY(y+Starship.level.getScrolly());
							Starship.level.explosions[numexplosion].resetFase();
						}
					}
					// Removal by swap: the last live entry's position, speed and angle are copied
					// into slot i and the count drops by one, so order is not kept and only the
					// fields copied here move.
					Starship.level.bullets[i].x = Starship.level.bullets[Starship.level.nbullets-1].x;
					Starship.level.bullets[i].y = Starship.level.bullets[Starship.level.nbullets-1].y;
					Starship.level.bullets[i].v = Starship.level.bullets[Starship.level.nbullets-1].v;
					Starship.level.bullets[i].angulo = Starship.level.bullets[Starship.level.nbullets-1].angulo;
					Starship.level.nbullets--;

				}
			}

			for (int i = 0; i < Starship.level.nwaves; i++) {
				if (Starship.level.waves[i].isActivo() && Collide.collideCircle(x, y+Starship.level.getScrolly(), radio, Starship.level.waves[i].getX(), Starship.level.waves[i].getY(), 4)) {
					if ( shield ) {
						shield = false;
						Starship.pauta_items[7] = 2;
						safecont = 70;
						
					}
					else {
						if ( Starship.oldschool ) deadcont = 70;
						else {
						Starship.vidas--; //resta una vida
						if ( Starship.vidas < 0 ) deadcont = 70;
						else {
						      x = 240; //resetea la posicion
						      y = 300;
						      safecont = 70;
						}
						}
					if ( Starship.sound ) Starship.mSoundManager.playSound(1);
					numexplosion = Starship.level.buscaExplosionLibre();  // si se le da a la nave explota
					if ( numexplosion >= 0 ) {
						Starship.level.explosions[numexplosion].setActivo(true);
						Starship.level.explosions[numexplosion].setX(x);
						Starship.level.explosions[numexplosion].setY(y+Starship.level.getScrolly());
						Starship.level.explosions[numexplosion].resetFase();
					}
					}
					Starship.level.waves[i].x = Starship.level.waves[Starship.level.nwaves-1].x;
					Starship.level.waves[i].y = Starship.level.waves[Starship.level.nwaves-1].y;
					Starship.level.waves[i].v = Starship.level.waves[Starship.level.nwaves-1].v;
					Starship.level.waves[i].angulo = Starship.level.waves[Starship.level.nwaves-1].angulo;
					Starship.level.nwaves--;

				}
			}

			for (int i = 0; i < Starship.level.nlasers; i++) {
				if (Starship.level.lasers[i].isActivo() && Collide.collideCircle(x, y+Starship.level.getScrolly(), radio, Starship.level.lasers[i].getX(), Starship.level.lasers[i].getY(), 4)) {
					if ( shield ) {
						shield = false;
						Starship.pauta_items[7] = 2;
						safecont = 70;
						
					}
					else {
						if ( Starship.oldschool ) deadcont = 70;
						else {
						Starship.vidas--; //resta una vida
						if ( Starship.vidas < 0 ) deadcont = 70;
						else {
						      x = 240; //resetea la posicion
						      y = 300;
						      safecont = 70;
						}
						}
					if ( Starship.sound ) Starship.mSoundManager.playSound(1);
					numexplosion = Starship.level.buscaExplosionLibre();  // si se le da a la nave explota
					if ( numexplosion >= 0 ) {
						Starship.level.explosions[numexplosion].setActivo(true);
						Starship.level.explosions[numexplosion].setX(x);
						Starship.level.explosions[numexplosion].setY(y+Starship.level.getScrolly());
						Starship.level.explosions[numexplosion].resetFase();
					}
					}
					Starship.level.lasers[i].x = Starship.level.lasers[Starship.level.nlasers-1].x;
					Starship.level.lasers[i].y = Starship.level.lasers[Starship.level.nlasers-1].y;
					Starship.level.lasers[i].v = Starship.level.lasers[Starship.level.nlasers-1].v;
					Starship.level.lasers[i].angulo = Starship.level.lasers[Starship.level.nlasers-1].angulo;
					Starship.level.nlasers--;

				}
			}

			for (int i = 0; i < Starship.level.nplasmas; i++) {
				if (Starship.level.plasmas[i].isActivo() && Collide.collideCircle(x, y+Starship.level.getScrolly(), radio, Starship.level.plasmas[i].getX(), Starship.level.plasmas[i].getY(), 4)) {
					if ( shield ) {
						shield = false;
						Starship.pauta_items[7] = 2;
						safecont = 70;
						
					}
					else {
						if ( Starship.oldschool ) deadcont = 70;
						else {
						Starship.vidas--; //resta una vida
						if ( Starship.vidas < 0 ) deadcont = 70;
						else {
						      x = 240; //resetea la posicion
						      y = 300;
						      safecont = 70;
						}
						}
					if ( Starship.sound ) Starship.mSoundManager.playSound(1);
					numexplosion = Starship.level.buscaExplosionLibre();  // si se le da a la nave explota
					if ( numexplosion >= 0 ) {
						Starship.level.explosions[numexplosion].setActivo(true);
						Starship.level.explosions[numexplosion].setX(x);
						Starship.level.explosions[numexplosion].setY(y+Starship.level.getScrolly());
						Starship.level.explosions[numexplosion].resetFase();
					}
					}
					Starship.level.plasmas[i].x = Starship.level.plasmas[Starship.level.nplasmas-1].x;
					Starship.level.plasmas[i].y = Starship.level.plasmas[Starship.level.nplasmas-1].y;
					Starship.level.plasmas[i].v = Starship.level.plasmas[Starship.level.nplasmas-1].v;
					Starship.level.plasmas[i].angulo = Starship.level.plasmas[Starship.level.nplasmas-1].angulo;
					Starship.level.nplasmas--;

				}
			}
			
			for (int i = 0; i < Starship.level.nrayos; i++) {
				if (Starship.level.rayos[i].isActivo() && Collide.collideCircle(x, y+Starship.level.getScrolly(), radio, Starship.level.rayos[i].getX(), Starship.level.rayos[i].getY(), 4)) {
					if ( shield ) {
						shield = false;
						Starship.pauta_items[7] = 2;
						safecont = 70;
						
					}
					else {
						if ( Starship.oldschool ) deadcont = 70;
						else {
						Starship.vidas--; //resta una vida
						if ( Starship.vidas < 0 ) deadcont = 70;
						else {
						      x = 240; //resetea la posicion
						      y = 300;
						      safecont = 70;
						}
						}
					if ( Starship.sound ) Starship.mSoundManager.playSound(1);
					numexplosion = Starship.level.buscaExplosionLibre();  // si se le da a la nave explota
					if ( numexplosion >= 0 ) {
						Starship.level.explosions[numexplosion].setActivo(true);
						Starship.level.explosions[numexplosion].setX(x);
						Starship.level.explosions[numexplosion].setY(y+Starship.level.getScrolly());
						Starship.level.explosions[numexplosion].resetFase();
					}
					}
					Starship.level.rayos[i].x = Starship.level.rayos[Starship.level.nrayos-1].x;
					Starship.level.rayos[i].y = Starship.level.rayos[Starship.level.nrayos-1].y;
					Starship.level.rayos[i].v = Starship.level.rayos[Starship.level.nrayos-1].v;
					Starship.level.rayos[i].angulo = Starship.level.rayos[Starship.level.nrayos-1].angulo;
					Starship.level.nrayos--;

				}
			}


			for (int i = 0; i < Starship.level.nmissis; i++) {
				if (Starship.level.missis[i].isActivo() && Collide.collideCircle(x, y+Starship.level.getScrolly(), radio, Starship.level.missis[i].getX(), Starship.level.missis[i].getY(), 4)) {
					if ( shield ) {
						shield = false;
						Starship.pauta_items[7] = 2;
						safecont = 70;
						
					}
					else {
						if ( Starship.oldschool ) deadcont = 70;
						else {
						Starship.vidas--; //resta una vida
						if ( Starship.vidas < 0 ) deadcont = 70;
						else {
						      x = 240; //resetea la posicion
						      y = 300;
						      safecont = 70;
						}
						}
					if ( Starship.sound ) Starship.mSoundManager.playSound(1);
					numexplosion = Starship.level.buscaExplosionLibre();  // si se le da a la nave explota
					if ( numexplosion >= 0 ) {
						Starship.level.explosions[numexplosion].setActivo(true);
						Starship.level.explosions[numexplosion].setX(x);
						Starship.level.explosions[numexplosion].setY(y+Starship.level.getScrolly());
						Starship.level.explosions[numexplosion].resetFase();
					}
					}
					Starship.level.missis[i].x = Starship.level.missis[Starship.level.nmissis-1].x;
					Starship.level.missis[i].y = Starship.level.missis[Starship.level.nmissis-1].y;
					Starship.level.missis[i].v = Starship.level.missis[Starship.level.nmissis-1].v;
					Starship.level.missis[i].angulo = Starship.level.missis[Starship.level.nmissis-1].angulo;
					Starship.level.nmissis--;

				}
			}

			for (int i = 0; i < Starship.level.nhalos; i++) {
				if (Starship.level.halos[i].isActivo() && Collide.collideCircle(x, y+Starship.level.getScrolly(), radio, Starship.level.halos[i].getX(), Starship.level.halos[i].getY(), Starship.level.halos[i].getRadio())) {
					if ( shield ) {
						shield = false;
						Starship.pauta_items[7] = 2;
						safecont = 70;
						
					}
					else {
						if ( Starship.oldschool ) deadcont = 70;
						else {
						Starship.vidas--; //resta una vida
						if ( Starship.vidas < 0 ) deadcont = 70;
						else {
						      x = 240; //resetea la posicion
						      y = 300;
						      safecont = 70;
						}
						}
					if ( Starship.sound ) Starship.mSoundManager.playSound(1);
					numexplosion = Starship.level.buscaExplosionLibre();  // si se le da a la nave explota
					if ( numexplosion >= 0 ) {
						Starship.level.explosions[numexplosion].setActivo(true);
						Starship.level.explosions[numexplosion].setX(x);
						Starship.level.explosions[numexplosion].setY(y+Starship.level.getScrolly());
						Starship.level.explosions[numexplosion].resetFase();
					}
					}
					Starship.level.halos[i].x = Starship.level.halos[Starship.level.nhalos-1].x;
					Starship.level.halos[i].y = Starship.level.halos[Starship.level.nhalos-1].y;
					Starship.level.halos[i].v = Starship.level.halos[Starship.level.nhalos-1].v;
					Starship.level.halos[i].angulo = Starship.level.halos[Starship.level.nhalos-1].angulo;
					Starship.level.nhalos--;

				}
			}

			for (int i = 0; i < Starship.level.nrocks; i++) {
				if (Starship.level.rocks[i].isActivo() && Collide.collideCircle(x, y+Starship.level.getScrolly(), radio, Starship.level.rocks[i].getX(), Starship.level.rocks[i].getY(), Starship.level.rocks[i].getRadio())) {
					if ( shield ) {
						shield = false;
						Starship.pauta_items[7] = 2;
						safecont = 70;
						
					}
					else {
						if ( Starship.oldschool ) deadcont = 70;
						else {
						Starship.vidas--; //resta una vida
						if ( Starship.vidas < 0 ) deadcont = 70;
						else {
						      x = 240; //resetea la posicion
						      y = 300;
						      safecont = 70;
						}
						}
					if ( Starship.sound ) Starship.mSoundManager.playSound(1);
					numexplosion = Starship.level.buscaExplosionLibre();  // si se le da a la nave explota
					if ( numexplosion >= 0 ) {
						Starship.level.explosions[numexplosion].setActivo(true);
						Starship.level.explosions[numexplosion].setX(x);
						Starship.level.explosions[numexplosion].setY(y+Starship.level.getScrolly());
						Starship.level.explosions[numexplosion].resetFase();
					}
					}
					Starship.level.rocks[i].x = Starship.level.rocks[Starship.level.nrocks-1].x;
					Starship.level.rocks[i].y = Starship.level.rocks[Starship.level.nrocks-1].y;
					Starship.level.rocks[i].v = Starship.level.rocks[Starship.level.nrocks-1].v;
					Starship.level.rocks[i].angulo = Starship.level.rocks[Starship.level.nrocks-1].angulo;
					// Rocks also carry spin state, so rotacion and rots are copied as well.
					Starship.level.rocks[i].rotacion = Starship.level.rocks[Starship.level.nrocks-1].rotacion;
					Starship.level.rocks[i].rots = Starship.level.rocks[Starship.level.nrocks-1].rots;
					Starship.level.nrocks--;

				}
			}

			// Big lasers are checked for enemies in the range inde to inue inclusive; the beam
			// runs its own hit test and, unlike projectiles, is not removed after a hit.
			for (int ii = Starship.level.inde; ii <= Starship.level.inue; ii++) {
				if (Starship.level.enemies[ii].isActivo() && Starship.level.enemies[ii].getBiglaser() != null ) {
					    if (  Starship.level.enemies[ii].getBiglaser().isActivo() && Starship.level.enemies[ii].getBiglaser().Collide() ) {
						if ( shield ) {
						shield = false;
						Starship.pauta_items[7] = 2;
						safecont = 70;
						
					}
					else {
						if ( Starship.oldschool ) deadcont = 70;
						else {
						Starship.vidas--; //resta una vida
						if ( Starship.vidas < 0 ) deadcont = 70;
						else {
						      x = 240; //resetea la posicion
						      y = 300;
						      safecont = 70;
						}
						}
						if ( Starship.sound ) Starship.mSoundManager.playSound(1);
					numexplosion = Starship.level.buscaExplosionLibre();  // si se le da a la nave explota
					if ( numexplosion >= 0 ) {
						Starship.level.explosions[numexplosion].setActivo(true);
						Starship.level.explosions[numexplosion].setX(x);
						Starship.level.explosions[numexplosion].setY(y+Starship.level.getScrolly());
						Starship.level.explosions[numexplosion].resetFase();
					}
					}
						
				}
				}
			}
			

			// Ramming an enemy hurts the ship by the same rules and also costs the enemy one life.
			for (int i = Starship.level.inde; i <= Starship.level.inue; i++) {
				if (Starship.level.enemies[i].isActivo() && Collide.collideCircle(x, y+Starship.level.getScrolly(), radio, Starship.level.enemies[i].getX(), Starship.level.enemies[i].getY(), Starship.level.enemies[i].getRadio())) {
					if ( shield ) {
						shield = false;
						Starship.pauta_items[7] = 2;
						safecont = 70;
						
					}
					else {
						if ( Starship.oldschool ) deadcont = 70;
						else {
						Starship.vidas--; //resta una vida
						if ( Starship.vidas < 0 ) deadcont = 70;
						else {
						      x = 240; //resetea la posicion
						      y = 300;
						      safecont = 70;
						}
						}
						if ( Starship.sound ) Starship.mSoundManager.playSound(1);
					numexplosion = Starship.level.buscaExplosionLibre();  // si se le da a la nave explota
					if ( numexplosion >= 0 ) {
						Starship.level.explosions[numexplosion].setActivo(true);
						Starship.level.explosions[numexplosion].setX(x);
						Starship.level.explosions[numexplosion].setY(y+Starship.level.getScrolly());
						Starship.level.explosions[numexplosion].resetFase();
					}
					}
					Starship.level.enemies[i].decLife( 1 );
					// The kill branch runs only when life reaches exactly 0. The enemy's points go
					// to both puntos and puntos_items, its prize is dropped as a new item at index
					// nitems at the enemy's position, and the enemy is parked at -100,-100.
					if ( Starship.level.enemies[i].getLife() == 0 ) { //mata al enemigo
					Starship.level.enemies[i].setActivo(false);
					Starship.puntos += Starship.level.enemies[i].getPuntos();
					Starship.puntos_items += Starship.level.enemies[i].getPuntos();
				    Starship.level.items[Starship.level.nitems].setActivo(true);
				    Starship.level.items[Starship.level.nitems].setX(Starship.level.enemies[i].getX());
				    Starship.level.items[Starship.level.nitems].setY(Starship.level.enemies[i].getY());
				    Starship.level.items[Starship.level.nitems].setDibujo(Starship.level.enemies[i].getPremio());
				    Starship.level.items[Starship.level.nitems].setRots(1);
				    Starship.level.nitems++;
					if ( Starship.sound ) Starship.mSoundManager.playSound(1);
					numexplosion = Starship.level.buscaExplosionLibre();  // si se le da al enemigo explota
					if ( numexplosion >= 0 ) {
						Starship.level.explosions[numexplosion].setActivo(true);
						Starship.level.explosions[numexplosion].setX(Starship.level.enemies[i].getX());
						Starship.level.explosions[numexplosion].setY(Starship.level.enemies[i].getY());
						Starship.level.explosions[numexplosion].resetFase();
					}
					Starship.level.enemies[i].setX(-100);
					Starship.level.enemies[i].setY(-100);
					}

				}
			}

			
		}
		
	}
	
	
	
	/**
	 * Collects each live item in pickup range, testing a circle of 20 around the ship against one
	 * of 5 around the item.
	 */
	public void getItems() {
		
		for (int i = 0; i < Starship.level.nitems; i++) {
			if (Starship.level.items[i].isActivo() && Collide.collideCircle(x, y+Starship.level.getScrolly(), 20,Starship.level.items[i].getX(), Starship.level.items[i].getY(), 5)) {
				// dibujo is the item kind, one of Starship's ITEM_ values.
				if ( Starship.level.items[i].dibujo == Starship.ITEM_RAPIDFIRE ) {
					if ( Starship.sound ) Starship.mSoundManager.playSound(3);
					rapidfire = true;
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_TRIPLEFIRE ) {
					if ( Starship.sound ) Starship.mSoundManager.playSound(3);
					triplefire = true;
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_MISSILEFIRE ) {
					if ( Starship.sound ) Starship.mSoundManager.playSound(3);
					missilefire = true;
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_SHIELD ) {
					if ( Starship.sound ) Starship.mSoundManager.playSound(3);
					shield = true;
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_PREMIO1 ) {
					// Score items add the same amount to puntos and puntos_items; a PREMIO3, for
					// example, adds 200 to each. The pickup sound plays only while contsonidos is
					// 0 and then sets it to 15, so a quick run of pickups does not play it every
					// time.
					Starship.puntos += 50;
					Starship.puntos_items += 50;
					if ( Starship.sound && Starship.contsonidos == 0 ) {
						Starship.mSoundManager.playSound(2);
						Starship.contsonidos = 15;
					}
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_PREMIO2 ) {
					Starship.puntos += 100;
					Starship.puntos_items += 100;
					if ( Starship.sound && Starship.contsonidos == 0 ) {
						Starship.mSoundManager.playSound(2);
						Starship.contsonidos = 15;
					}
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_PREMIO3 ) {
					Starship.puntos += 200;
					Starship.puntos_items += 200;
					if ( Starship.sound && Starship.contsonidos == 0 ) {
						Starship.mSoundManager.playSound(2);
						Starship.contsonidos = 15;
					}
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_PREMIO4 ) {
					Starship.puntos += 500;
					Starship.puntos_items += 500;
					if ( Starship.sound && Starship.contsonidos == 0 ) {
						Starship.mSoundManager.playSound(2);
						Starship.contsonidos = 15;
					}
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_DIAMOND ) {
					Starship.puntos += 1000;
					Starship.puntos_items += 1000;
					if ( Starship.sound && Starship.contsonidos == 0 ) {
						Starship.mSoundManager.playSound(2);
						Starship.contsonidos = 15;
					}
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_RUBY ) {
					Starship.puntos += 2000;
					Starship.puntos_items += 2000;
					if ( Starship.sound && Starship.contsonidos == 0 ) {
						Starship.mSoundManager.playSound(2);
						Starship.contsonidos = 15;
					}
				}
				
				// An option item picked up while four pods are active is still removed below but
				// has no effect.
				if ( Starship.level.items[i].dibujo == Starship.ITEM_OPTION && noptions < 4) {
					if ( Starship.sound ) Starship.mSoundManager.playSound(3);
					// noptions is raised first, so noptions-1 is the slot being switched on. Pods
					// take fixed places around the ship: first at x-40, second at x+40, third at
					// x-60, fourth at x+60, each 5 above the ship.
					noptions++;
					options[noptions-1].setActivo(true);
					if ( noptions == 1) {
						options[noptions-1].x = x-40;
						options[noptions-1].y = y-5;
					}
					if ( noptions == 2) {
						options[noptions-1].x = x+40;
						options[noptions-1].y = y-5;
					}
					if ( noptions == 3) {
						options[noptions-1].x = x-60;
						options[noptions-1].y = y-5;
					}
					if ( noptions == 4) {
						options[noptions-1].x = x+60;
						options[noptions-1].y = y-5;
					}
					// The new pod starts with an empty laser pool.
					options[noptions-1].nlasers = 0;
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_NUKE ) {
					if ( Starship.sound ) Starship.mSoundManager.playSound(3);
					// Nuke stock and lives have no upper limit in this class.
					numbernukes++;
				}
				if ( Starship.level.items[i].dibujo == Starship.ITEM_NEWLIFE ) {
					if ( Starship.sound ) Starship.mSoundManager.playSound(4);
					Starship.vidas++;
				}
				// The used item is dropped by the same swap-with-last scheme, copying position,
				// kind and spin.
				Starship.level.items[i].x = Starship.level.items[Starship.level.nitems-1].x;
				Starship.level.items[i].y = Starship.level.items[Starship.level.nitems-1].y;
				Starship.level.items[i].dibujo = Starship.level.items[Starship.level.nitems-1].dibujo;
				Starship.level.items[i].rotacion = Starship.level.items[Starship.level.nitems-1].rotacion;
				Starship.level.items[i].rots = Starship.level.items[Starship.level.nitems-1].rots;
				Starship.level.nitems--;
				
			}
			
			
		}
	
	}
	// Gets y sets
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

	public int getRadio() {
		return radio;
	}

	/**
	 * Changing the radius changes every hit test in destroyNave but not item pickup.
	 */
	public void setRadio(int radio) {
		this.radio = radio;
	}

}
