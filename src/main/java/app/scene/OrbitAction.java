/*
 * Moves an actor along an ellipse centred on (baseX + offsetX, baseY + offsetY), running turns
 * full laps from angle phase over the action's duration and, if alignRotation is set, turning the
 * actor with the angle; when it ends, the rotation is folded into 0 to 360 degrees.
 */
package app.scene;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class OrbitAction extends TemporalAction {

	public float radiusX;
	public float radiusY;
	public float phase;
	public float offsetX;
	public float offsetY;
	public float baseX;
	public float baseY;
	public float angleOffset;
	public float turns;
	public boolean alignRotation;

	@Override
	public void reset(){
		super.reset();
		this.radiusX = 0;
		this.radiusY = 0;
		this.phase = 0;
		this.angleOffset = 0;
		this.turns = 0;
		this.alignRotation = false;
		this.offsetX = 0;
		this.offsetY = 0;
		this.baseX = 0;
		this.baseY = 0;
	}

	@Override
	public void begin() {
	}

	@Override
	public void update(float percent) {
		// turns counts full turns over the whole action, e.g. turns 2 at percent 0.25 gives
		// phase + π.
		float angle = percent * this.turns * MathUtils.PI2 + this.phase;
		this.actor.setPosition(this.baseX + this.offsetX + this.radiusX * MathUtils.cos(angle), this.baseY + this.offsetY + this.radiusY * MathUtils.sin(angle));
		if (this.alignRotation) {
			// At angle 0 the rotation is -90 plus angleOffset.
			this.actor.setRotation(angle * MathUtils.radiansToDegrees - 90f + this.angleOffset);
		}
	}

	@Override
	public void end() {
		float degree = this.actor.getRotation();
		float magnitude = Math.abs(degree);
		// For example -450 gives magnitude 450 and current 90, so the rotation becomes 270.
		float current = magnitude - (int)magnitude / 360 * 360;//drop the full turns
		if(degree < 0){
			this.actor.setRotation(360-current);
		}
		else{
			this.actor.setRotation(current);
		}
	}
}
