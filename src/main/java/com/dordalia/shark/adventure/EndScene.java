/*
 * Game-over screen that shows the run's score, distance and coin count, with buttons to replay,
 * return to the menu, or show an interstitial ad. createScene, called once from the BaseScene
 * constructor, builds the texts, the hidden record stamp and the buttons. initScene refreshes the
 * figures from MainActivity's counters; on a new record it saves the stats and animates the stamp.
 * Most state lives on MainActivity, and the stamp sprite is kept in ResourceManager so initScene
 * can reach it.
 */
package com.dordalia.shark.adventure;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

public class EndScene extends BaseScene {

	public Text m_ScoreText;
	public Text m_DistText;
	public Text m_CoinText;

	@Override
	public void createScene() {
		// The placeholder strings set each Text's character capacity, so later setText values must
		// be no longer: "Score: %6d" gives 13 characters against the 14 reserved here.
		m_ScoreText = new Text(240, 540, m_ResourceManager.myStatFont, "Score: 000000m", m_VBOM);
		m_DistText = new Text(240, 480, m_ResourceManager.myStatFont, "Distant: 000000m", m_VBOM);
		m_CoinText = new Text(240, 420, m_ResourceManager.myStatFont, "Coin: 000000m", m_VBOM);
		this.attachChild(m_ScoreText);
		this.attachChild(m_DistText);
		this.attachChild(m_CoinText);

		// Tilted and hidden until initScene finds a new best score.
		m_ResourceManager.myStampSprite = new Sprite(410, 270, m_ResourceManager.myStampTextureRegion, m_VBOM);
		m_ResourceManager.myStampSprite.setRotation(-25);
		m_ResourceManager.myStampSprite.setVisible(false);
		this.attachChild(m_ResourceManager.myStampSprite);

		this.setBackground(new SpriteBackground(
				new Sprite(240f, 400f, m_ResourceManager.myGameOverTextureRegion, m_VBOM)));

		AnimatedSprite playbtn = new AnimatedSprite(140f, 260f,
				m_ResourceManager.myPlayButtonTextureRegion, m_VBOM)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchX, final float pTouchY){
				switch(pTouchEvent.getAction()){
				// Acts on the first touch rather than on release, starting a new game at once.
				case TouchEvent.ACTION_DOWN:
					m_MainActivity.initGameScene();
					break;
				case TouchEvent.ACTION_MOVE:
					break;
				case TouchEvent.ACTION_UP:
					break;
				}
				return true;
			}
		};
		playbtn.animate(90);
		this.attachChild(playbtn);
		this.registerTouchArea(playbtn);

		Sprite lbtn = new Sprite(140, 160, m_ResourceManager.myHomeButtonTextureRegion, m_VBOM)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchX, final float pTouchY){
				switch(pTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					m_MainActivity.initMenuScene();
					break;
				case TouchEvent.ACTION_MOVE:
					break;
				case TouchEvent.ACTION_UP:
					break;
				}
				return true;
			}
		};
		this.attachChild(lbtn);
		this.registerTouchArea(lbtn);

		Sprite fbtn = new Sprite(340, 160, m_ResourceManager.myFreeButtonTextureRegion, m_VBOM)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchX, final float pTouchY){
				switch(pTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					m_MainActivity.showInterstitial();
					break;
				case TouchEvent.ACTION_MOVE:
					break;
				case TouchEvent.ACTION_UP:
					break;
				}
				return true;
			}
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				// Visibility is re-checked every frame, so the ad button shows only while an
				// interstitial is loaded.
				if(m_MainActivity.m_nAdMobRequest == MainActivity.AdRequestStatus.REQUEST_LOADED){
					this.setVisible(true);
				}
				else{
					this.setVisible(false);
				}

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		this.attachChild(fbtn);
		this.registerTouchArea(fbtn);
	}

	@Override
	public void initScene(){
		// Hidden first so that a stamp shown for an earlier record does not carry over to a run
		// that sets none.
		m_ResourceManager.myStampSprite.setVisible(false);

		// Called before the comparison below, which reads m_nStatScore.
		m_MainActivity.getHighScore();

		// Coins count double, so 500 metres and 30 coins give 560. The cap keeps the value within
		// the six-digit field.
		int nScore = Math.min(m_MainActivity.m_nDistCount + (m_MainActivity.m_nCoinCount * 2), 999999);
		m_ScoreText.setText(String.format("Score: %6d", nScore));
		m_DistText.setText(String.format("Distant: %6dm", m_MainActivity.m_nDistCount));
		m_CoinText.setText(String.format("Coin: %6d", m_MainActivity.m_nCoinCount));

		m_ScoreText.setHorizontalAlign(HorizontalAlign.RIGHT);
		m_DistText.setHorizontalAlign(HorizontalAlign.RIGHT);
		m_CoinText.setHorizontalAlign(HorizontalAlign.RIGHT);

		// Only a strictly higher score counts as a record. The distance and coins from that run
		// are stored with it before saving.
		if(nScore > m_MainActivity.m_nStatScore){
			m_MainActivity.m_nStatScore     = nScore;
			m_MainActivity.m_nStatDistCount = m_MainActivity.m_nDistCount;
			m_MainActivity.m_nStatCoinCount = m_MainActivity.m_nCoinCount;
			m_MainActivity.setHighScore();
			m_ResourceManager.myStampSprite.setVisible(true);
			// The stamp drops in from five times its size to normal size over 0.7 seconds, and the
			// cheer plays when that animation ends.
			m_ResourceManager.myStampSprite.registerEntityModifier(new SequenceEntityModifier (
					new IEntityModifier.IEntityModifierListener()
					{
						@Override
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

						}

						@Override
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
							m_ResourceManager.snd_cheer.play();
							clearEntityModifiers();
						}
					},

					new ScaleModifier(0.70f, 5, 1)
					));
		}
	}
	@Override
	public void onBackKeyPressed(){
		// The back key leaves the results for the menu, as the home button does.
		m_MainActivity.initMenuScene();
	}

	@Override
	public void disposeScene() {

	}
}
