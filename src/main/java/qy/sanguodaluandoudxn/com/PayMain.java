/*
 * Starts carrier SMS billing through cn.game189.sms.SMS and applies each confirmed purchase to the
 * game's shared static state. Each checkFee... or upgrade method sets GameVeiw.BACK, then hands
 * SMS.checkFee a fee name, the GameActivity.activity, this listener, a fee code and two prompt
 * texts. The SMS library then calls back smsOK, smsCancel or smsFail with the same fee name. smsOK
 * uses GameVeiw.CANVASINDEX, the screen current when the callback arrives, to choose which fee
 * names it honours, and saves each change through GameVeiw.configUtil.
 */
package qy.sanguodaluandoudxn.com;

import Game_Background.Background;

import Player.Player;

import android.util.Log;
import android.widget.Toast;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

public class PayMain  implements SMSListener{

   /**
    * These label strings are also the fee names: checkFee sends them out and the callbacks compare
    * against the same fields with equals, so editing one keeps both sides matched. Fee names
    * written as literals, such as "火炮威力", appear in two places and must be kept identical by hand.
    */
   String Buy="购买600个金币";
   String Buy1="购买1800个金币";
   String Buy2="购买3800个金币";
   
   String BuyLife3="购买3次复活";
   String BuyLife8="购买8次复活";
   String BuyLife18="购买18次复活";
   
   /**
    * The three special-attack fee names are the only ones that smsCancel and smsFail react to.
    */
   String BuyBS5="获得5枚必杀";
   String BuyBS15="获得15枚必杀";
   String BuyBS35="获得35枚必杀";
   
   /**
    * Supplies the Context for every Toast, and the zdManager that is cleared when all levels are
    * bought.
    */
   GameVeiw gameVeiw;
   
   public PayMain(GameVeiw gamveiw)
   {
	   this.gameVeiw=gamveiw;
   }
   

//购买600个金币
   public void checkFeeGet600Money(){
		// Every purchase method sets GameVeiw.BACK before billing starts. Coins are not added
		// here; smsOK adds them later, and only while CANVASINDEX is 18.
		GameVeiw.BACK=true;
		 String feeName=Buy;
		SMS.checkFee(feeName, GameActivity.activity, this,"FEE_CODE_PLACEHOLDER_600_MONEY",
				"购买600灵石!", "发送成功!已成功解锁!",true);	
	}
   
   
   //购买1800个金币
	public void checkFeeGet1800Money(){
		GameVeiw.BACK=true;
		 String feeName=Buy1;
		SMS.checkFee(feeName, GameActivity.activity, this,"FEE_CODE_PLACEHOLDER_1800_MONEY",
				"购买1800灵石","发送成功!已成功解锁!",true);		
	}
    
  //购买3800个金币
  	public void checkFeeGet3800Money(){
  		GameVeiw.BACK=true;
		 String feeName=Buy2;
  		SMS.checkFee(feeName, GameActivity.activity,this,"FEE_CODE_PLACEHOLDER_3800_MONEY",
  				"购买3800灵石!", "发送成功!已成功解锁!",true);		
  	}
  	
  //购买3次复活
  	public void checkFeeGet3Life(){
  		// The revive purchase and its bonus coins are applied in smsOK only when the screen index
  		// is 20. The second prompt string is shown as the success text.
  		GameVeiw.BACK=true;
		 String feeName=BuyLife3;
  		SMS.checkFee(feeName, GameActivity.activity,this,"FEE_CODE_PLACEHOLDER_3_LIFE",
  				"购买您将获得3次复活机会，并附赠200灵石!", "发送成功!已成功解锁!",true);		
  	}
  	
  //购买8次复活
  	public void checkFeeGet8Life(){
  		GameVeiw.BACK=true;
		 String feeName=BuyLife8;
  		SMS.checkFee(feeName, GameActivity.activity,this,"FEE_CODE_PLACEHOLDER_8_LIFE",
  				"购买您将获得8次复活机会，并附赠500灵石!", "发送成功!已成功解锁!",true);		
  	}
  	
  //购买18次复活
  	public void checkFeeGet18Life(){
  		GameVeiw.BACK=true;
		 String feeName=BuyLife18;
  		SMS.checkFee(feeName, GameActivity.activity,this,"FEE_CODE_PLACEHOLDER_18_LIFE",
  				"购买您将获得18次复活机会，并附赠1000灵石!", "发送成功!已成功解锁!",true);		
  	}
  	
  	//购买5枚必杀
  	public void checkFeeGet5BS(){
  		// Buying special attacks sets GameData.BS_NUM outright in smsOK rather than adding to it,
  		// so buying 5 when 10 are held leaves 5.
  		GameVeiw.BACK=true;
		 String feeName=BuyBS5;
  		SMS.checkFee(feeName, GameActivity.activity,this,"FEE_CODE_PLACEHOLDER_5_BS",
  				"购买您将获得5点斗气，使用强力必杀，秒杀敌方英雄！", "发送成功!已成功解锁!",true);		
  	}
  	
  	//购买15枚必杀
  	public void checkFeeGet15BS(){
  		GameVeiw.BACK=true;
		 String feeName=BuyBS15;
  		SMS.checkFee(feeName, GameActivity.activity,this,"FEE_CODE_PLACEHOLDER_15_BS",
  				"购买您将获得15点斗气，使用强力必杀，秒杀敌方英雄！", "发送成功!已成功解锁!",true);		
  	}
  	
  	//购买35枚必杀
  	public void checkFeeGet35BS(){
  		GameVeiw.BACK=true;
		 String feeName=BuyBS35;
  		SMS.checkFee(feeName, GameActivity.activity,this,"FEE_CODE_PLACEHOLDER_35_BS",
  				"购买您将获得35点斗气，使用强力必杀，秒杀敌方英雄！", "发送成功!已成功解锁!",true);		
  	}
  	
  	//购买所有关卡
	public void checkFeeBuyLevels(){
		GameVeiw.BACK=true;
		 String levels="购买全部关卡";
		// Unlike the coin methods, this call passes false as the last argument and keeps
		// checkFee's boolean result. When the result is true, a toast is shown whose text says the
		// fee was already charged.
		boolean isChecked = SMS.checkFee(levels, GameActivity.activity, this,"FEE_CODE_PLACEHOLDER_ALL_LEVELS",
				"恭喜您成功通关游戏试玩关卡，购买正版，更多给力关卡等待您的挑战；我们将会赠送您600灵石以感谢您的支持，您的支持将是我们最大的动力。", "发送成功!已成功解锁!",false);		
		if(isChecked){
			Toast.makeText(gameVeiw.getContext(),"已计过费，直接进入关卡"+ levels, Toast.LENGTH_SHORT).show();
		}
	}
	
	
	
	//购买飞机A
	public void checkFeebuy_planeA(){
		// The fee name here must match the literal that smsOK tests under screen index 6, where it
		// sets GameData.Buy[0].
		GameVeiw.BACK=true;
		 String feeName="生命使者";
		boolean isChecked = SMS.checkFee(feeName, GameActivity.activity, this,"FEE_CODE_PLACEHOLDER_PLANE_A",
				"获得神将赵云，超强攻速，谁与争锋。", "发送成功!已成功解锁!",false);		
		if(isChecked){
			Toast.makeText(gameVeiw.getContext(),"已计过费，直接进入关卡"+ feeName, Toast.LENGTH_SHORT).show();
		}
	}
	
	//购买飞机B
	public void checkFeebuy_planeB(){
		GameVeiw.BACK=true;
		 String feeName="赤焰魔君";
		boolean isChecked = SMS.checkFee(feeName, GameActivity.activity, this,"FEE_CODE_PLACEHOLDER_PLANE_B",
				"获得神将关羽，无敌暴击，秒杀boss。", "发送成功!已成功解锁!",false);		
		if(isChecked){
			Toast.makeText(gameVeiw.getContext(),"已计过费，直接进入关卡"+ feeName, Toast.LENGTH_SHORT).show();
		}
	}
	
	
	//子弹威力
	public void zidanweili(){
		// Works like the other upgrades: nothing changes here, and the result arrives only through
		// smsOK's screen-18 branch.
		GameVeiw.BACK=true;
		GameActivity activity = GameActivity.activity;
		SMS.checkFee("火炮威力", activity, this,"FEE_CODE_PLACEHOLDER_ZIDANWEILI",
				"火炮威力直接强化到满级!", "发送成功!已成功解锁!",false);
	}
	
	
	//机身护甲
	public void jishenhujia(){
		GameVeiw.BACK=true;
		GameActivity activity = GameActivity.activity;
		SMS.checkFee("机甲强化", activity, this,"FEE_CODE_PLACEHOLDER_JISHENHUJIA",
				"机身护甲直接强化到满级!", "发送成功!已成功解锁!",false);
	}
	
	//激光盾
	public void jiguangdun(){
		GameVeiw.BACK=true;
		GameActivity activity = GameActivity.activity;
		SMS.checkFee("离子护盾", activity, this,"FEE_CODE_PLACEHOLDER_JIGUANGDUN",
				"离子护盾直接强化到满级!", "发送成功!已成功解锁!",false);
	}
	
	//双倍道具
	public void shuangbeidaoju(){
		GameVeiw.BACK=true;
		GameActivity activity = GameActivity.activity;
		SMS.checkFee("双倍道具", activity, this,"FEE_CODE_PLACEHOLDER_SHUANGBEIDAOJU",
				"购买双倍道具!", "发送成功!已成功解锁!",false);
	}
	
	//双倍灵石
	public void shuangbeilingshi(){
		GameVeiw.BACK=true;
		GameActivity activity = GameActivity.activity;
		SMS.checkFee("双倍灵石", activity, this,"FEE_CODE_PLACEHOLDER_SHUANGBEILINGSHI",
				"购买双倍灵石!", "发送成功!已成功解锁!",false);
	}
	
	//吸取灵石
	public void xiqulingshi(){
		GameVeiw.BACK=true;
		GameActivity activity = GameActivity.activity;
		SMS.checkFee("吸取灵石", activity, this,"FEE_CODE_PLACEHOLDER_XIQULINGSHI",
				"购买吸取灵石!", "发送成功!已成功解锁!",false);
	}
	
	
	//升级黄忠
	public void up_player1(){
		// The hero upgrades take effect only when smsOK runs with CANVASINDEX 88.
		GameVeiw.BACK=true;
		GameActivity activity = GameActivity.activity;
		SMS.checkFee("升级黄忠", activity, this,"FEE_CODE_PLACEHOLDER_UP_PLAYER1",
				"黄忠直接升到满级，获得全部成长!", "发送成功!已成功解锁!",false);
	}
	
	//升级赵云
	public void up_player2(){
		GameVeiw.BACK=true;
		GameActivity activity = GameActivity.activity;
		SMS.checkFee("升级赵云", activity, this,"FEE_CODE_PLACEHOLDER_UP_PLAYER2",
				"赵云直接升到满级，获得全部成长!", "发送成功!已成功解锁!",false);
	}
	
	//升级关羽
	public void up_player3(){
		GameVeiw.BACK=true;
		GameActivity activity = GameActivity.activity;
		SMS.checkFee("升级关羽", activity, this,"FEE_CODE_PLACEHOLDER_UP_PLAYER3",
				"关羽直接升到满级，获得全部成长!", "发送成功!已成功解锁!",false);
	}

	/**
	 * Called by the SMS library after a successful charge. The grant is chosen first by the
	 * current screen and then by fee name, so a fee name that belongs to another screen falls
	 * through without any effect. The all-levels purchase is checked after the switch and is
	 * applied on any screen.
	 */
	@Override
	public void smsOK(String feeName) {
		Log.i("SMSListener", "模式" + feeName + "已计费完成,关卡已打开.");
		switch(GameVeiw.CANVASINDEX){
		// Screen 6 is hero purchases. Each unlock is stored in GameData.Buy and saved under its
		// own key.
		case  6:
			if(feeName.equals("生命使者")){
				Toast.makeText(gameVeiw.getContext(),"购买"+feeName+"成功", Toast.LENGTH_SHORT).show();
				GameData.Buy[0]=true;
				GameVeiw.configUtil.saveBoolean("购买第二个飞机", GameData.Buy[0]);
			}else if(feeName.equals("赤焰魔君")){
				Toast.makeText(gameVeiw.getContext(),"购买"+feeName+"成功", Toast.LENGTH_SHORT).show();
				GameData.Buy[1]=true;
				GameVeiw.configUtil.saveBoolean("购买第三个飞机", GameData.Buy[1]);
			}
			break;
		case  18:
			// Coin packs add to GameData.MONEY and save it under "money"; for example, 1200 coins
			// plus the 1800 pack gives 3000.
			if(feeName.equals(Buy)){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				GameData.MONEY+=600;
				GameVeiw.configUtil.saveInt("money", GameData.MONEY);
			}else if(feeName.equals(Buy1)){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				GameData.MONEY+=1800;
				GameVeiw.configUtil.saveInt("money", GameData.MONEY);
			}else if(feeName.equals(Buy2)){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				GameData.MONEY+=3800;
				GameVeiw.configUtil.saveInt("money", GameData.MONEY);
			}else 
			if(feeName.equals("火炮威力")){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				// The upgrade level is set directly to 4 and saved, so a repeat purchase leaves it
				// unchanged at 4.
				GameData.Intensify[1]=4;
				GameVeiw.configUtil.saveInt("zidanweili", GameData.Intensify[1]);
			}else 
			if(feeName.equals("机甲强化")){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				GameData.Intensify[3]=4;
				GameVeiw.configUtil.saveInt("jishenhujia", GameData.Intensify[3]);
			}else
			if(feeName.equals("离子护盾")){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				GameData.Intensify[4]=4;
				GameVeiw.configUtil.saveInt("jiguangdun", GameData.Intensify[4]);
			}else
			if(feeName.equals("双倍道具")){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				// Each shop flag is saved under its own key string, which differs from its fee
				// name; loading code must read the same key.
				GameData.BUY_SHOP2=true;
				GameVeiw.configUtil.saveBoolean("双倍奖励", GameData.BUY_SHOP2);
			}else
			if(feeName.equals("双倍灵石")){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				GameData.BUY_SHOP1=true;
				GameVeiw.configUtil.saveBoolean("百分百掉落", GameData.BUY_SHOP1);
			}else
			if(feeName.equals("吸取灵石")){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				GameData.BUY_SHOP4=true;
				GameVeiw.configUtil.saveBoolean("终极幻象", GameData.BUY_SHOP4);
			}
			break;
			
		case 20:
			
		    // On screen 20, buying special attacks clears GameVeiw.BUY_BS and sets isRUN so the
		    // game resumes.
		    if(feeName.equals(BuyBS5)){
		    	Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
		    	GameData.BS_NUM=5;
		    	GameVeiw.BUY_BS=false;
				GameVeiw.isRUN=true;
			}else if(feeName.equals(BuyBS15)){
		    	Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
		    	GameData.BS_NUM=15;
		    	GameVeiw.BUY_BS=false;
				GameVeiw.isRUN=true;
			}else if(feeName.equals(BuyBS35)){
		    	Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
		    	GameData.BS_NUM=35;
		    	GameVeiw.BUY_BS=false;
				GameVeiw.isRUN=true;
			}
		    else if(feeName.equals(BuyLife3)){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				GameData.LIFE=3;
				// Player health is rebuilt from the armour level Intensify[3]: with level 0 it is
				// 50+0+50 = 100, and with level 4 it is 50+208+50 = 308.
				Background.PLAYER_LIFE=50+52*GameData.Intensify[3]+50;
				// Player.creatGame runs before the replay and lost flags are cleared and play
				// resumes. Player.touming is set to 100 after it.
				Player.creatGame();	
				GameVeiw.REPALY = false;
				GameVeiw.GAME_LOST = false;
				GameVeiw.isRUN = true;
				Player.touming =100;
				// Each revive pack also adds bonus coins (200, 500 or 1000 for the three packs)
				// and saves the new total.
				GameData.MONEY+=200;
				GameVeiw.configUtil.saveInt("money", GameData.MONEY);
				Background.REPLAY=true;
			}else if(feeName.equals(BuyLife8)){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				GameData.LIFE=8;
				Background.PLAYER_LIFE=50+52*GameData.Intensify[3]+50;
				Player.creatGame();	
				GameVeiw.REPALY = false;
				GameVeiw.GAME_LOST = false;
				GameVeiw.isRUN = true;
				Player.touming =100;
				GameData.MONEY+=500;
				GameVeiw.configUtil.saveInt("money", GameData.MONEY);
				Background.REPLAY=true;
			}else if(feeName.equals(BuyLife18)){
				Toast.makeText(gameVeiw.getContext(),"购买成功", Toast.LENGTH_SHORT).show();
				GameData.LIFE=18;
				Background.PLAYER_LIFE=50+52*GameData.Intensify[3]+50;
				Player.creatGame();	
				GameVeiw.REPALY = false;
				GameVeiw.GAME_LOST = false;
				GameVeiw.isRUN = true;
				Player.touming =100;
				GameData.MONEY+=1000;
				GameVeiw.configUtil.saveInt("money", GameData.MONEY);
				Background.REPLAY=true;
			}
			
			break;
		case 88:
			if(feeName.equals("升级黄忠")){
				Toast.makeText(gameVeiw.getContext(),"升级成功", Toast.LENGTH_SHORT).show();
				// Every entry of the hero's growth array is set true and saved under a key made of
				// a prefix plus its index, e.g. index 2 is saved as "玩家一成长2".
				for(int i=0;i<GameData.PLAYER1_CJ.length;i++){
					GameData.PLAYER1_CJ[i]=true;
					GameVeiw.configUtil.saveBoolean("玩家一成长"+i, GameData.PLAYER1_CJ[i]);
				}
				// Level, experience bar and attack interval are set to fixed values.
				// GameData.PLAYER_JINGYAN is updated here but not saved, while FIRE_TIME,
				// PLAYER_LEVELS and JINGYANTIAO are saved.
				GameData.JINGYANTIAO[0]=400;
				GameData.PLAYER_JINGYAN[0]=220300;
				GameData.FIRE_TIME[0]=0;
				GameVeiw.configUtil.saveFloat("攻击速度0", GameData.FIRE_TIME[0]);
				GameData.PLAYER_LEVELS[0]=6;
				GameVeiw.configUtil.saveInt("玩家等级0", GameData.PLAYER_LEVELS[0]);
				GameVeiw.configUtil.saveFloat("经验0", GameData.JINGYANTIAO[0]);
			}else if(feeName.equals("升级赵云")){
				Toast.makeText(gameVeiw.getContext(),"升级成功", Toast.LENGTH_SHORT).show();
				for(int i=0;i<GameData.PLAYER2_CJ.length;i++){
					GameData.PLAYER2_CJ[i]=true;
					GameVeiw.configUtil.saveBoolean("玩家二成长"+i, GameData.PLAYER2_CJ[i]);
				}
				GameData.JINGYANTIAO[1]=400;
				GameData.PLAYER_JINGYAN[1]=220300;
				GameData.FIRE_TIME[1]=0;
				GameVeiw.configUtil.saveFloat("攻击速度1", GameData.FIRE_TIME[1]);
				GameData.PLAYER_LEVELS[1]=6;
				GameVeiw.configUtil.saveInt("玩家等级1", GameData.PLAYER_LEVELS[1]);
				GameVeiw.configUtil.saveFloat("经验1", GameData.JINGYANTIAO[1]);
			}else if(feeName.equals("升级关羽")){
				Toast.makeText(gameVeiw.getContext(),"升级成功", Toast.LENGTH_SHORT).show();
				for(int i=0;i<GameData.PLAYER3_CJ.length;i++){
					GameData.PLAYER3_CJ[i]=true;
					GameVeiw.configUtil.saveBoolean("玩家三成长"+i, GameData.PLAYER3_CJ[i]);
				}
				GameData.JINGYANTIAO[2]=400;
				GameData.PLAYER_JINGYAN[2]=220300;
				GameData.FIRE_TIME[2]=0;
				GameVeiw.configUtil.saveFloat("攻击速度2", GameData.FIRE_TIME[2]);
				GameData.PLAYER_LEVELS[2]=6;
				GameVeiw.configUtil.saveInt("玩家等级2", GameData.PLAYER_LEVELS[2]);
				GameVeiw.configUtil.saveFloat("经验2", GameData.JINGYANTIAO[2]);
			}
			break;	
		default:
			break;
		}
		
		
		
		// This check sits outside the switch, so the all-levels unlock is applied whichever screen
		// is showing.
		if(feeName.equals("购买全部关卡")){
			
			// When GameVeiw.BUYLEVELS is 0, the purchase resets the shop, qianghua and isLoad
			// flags, clears zdManager, and moves to screen 15 after saving the unlock.
			if(GameVeiw.BUYLEVELS==0){
				GameVeiw.BUY_LEVELS=false;
				GameVeiw.HAVE_MONEY=true;
				GameVeiw.isRUN=true;
				gameVeiw.zdManager.clear();
				GameVeiw.configUtil.saveBoolean("商店", false);
				GameVeiw.configUtil.saveBoolean("qianghua", false);
				GameVeiw.configUtil.saveBoolean("isLoad", false);
				GameData.Buy[2]=true;
				GameVeiw.configUtil.saveBoolean("购买所有关卡", GameData.Buy[2]);
				GameVeiw.CANVASINDEX=15;
			}else{
				GameVeiw.BUY_LEVELS=false;
				GameData.Buy[2]=true;
				GameVeiw.configUtil.saveBoolean("购买所有关卡", GameData.Buy[2]);
				// In any other case the unlock is saved and 600 bonus coins are added instead of
				// changing screens.
				GameData.MONEY+=600;
				GameVeiw.configUtil.saveInt("money", GameData.MONEY);
			}
		}
		
	}

	/**
	 * Called when the player cancels. The fee name and error code are logged, and only the
	 * special-attack purchases clear GameVeiw.BUY_BS.
	 */
	@Override
	public void smsCancel(String feeName, int errorCode) {
		Log.e("SMSListener", "用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
		// SMS.getResult is called, but its return value is not used here.
		SMS.getResult();
		if(feeName.equals(BuyBS5)){
	    	GameVeiw.BUY_BS=false;
		}else
		if(feeName.equals(BuyBS15)){
	    	GameVeiw.BUY_BS=false;
		}else
		if(feeName.equals(BuyBS35)){
	    	GameVeiw.BUY_BS=false;
		}
	}

	/**
	 * Reacts to a billing failure exactly as smsCancel reacts to a cancel, including the logged
	 * text, so it is likewise the special-attack purchases that reset BUY_BS.
	 */
	@Override
	public void smsFail(String feeName, int errorCode) {
		Log.e("SMSListener", "用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
		SMS.getResult();
		if(feeName.equals(BuyBS5)){
	    	GameVeiw.BUY_BS=false;
		}else
		if(feeName.equals(BuyBS15)){
	    	GameVeiw.BUY_BS=false;
		}else
		if(feeName.equals(BuyBS35)){
	    	GameVeiw.BUY_BS=false;
		}
	}
	
}
