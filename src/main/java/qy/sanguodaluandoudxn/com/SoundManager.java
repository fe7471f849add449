package qy.sanguodaluandoudxn.com;

import Tools.Music;

/**
 * 音乐管理类
 * 包括背景音乐 和 音效 的播放 初始化
 * 
 */
public class SoundManager {

	/**
	 * Both arrays are static, so each new SoundManager replaces them.
	 */
	public static Music [] music;
	public static Music [] sound;
	
	/**
	 * 构造
	 */
	public SoundManager(){
		initMusic();
	}
	
	/**
	 * 加载背景音乐和音效
	 */
	public void initMusic(){
		// Callers pick tracks by index (3 is menu music, 4 is tutorial music), so new entries must
		// be appended.
		int id_mus[] = {R.raw.game_sound,       //背景音乐---游戏主背景音乐
				R.raw.boss_sound,     //背景音乐---boss来袭叫声
				R.raw.warn,           //背景音乐---警报
				R.raw.menu_sound,     //背景音乐---开始界面背景音乐
				R.raw.teach_sound
				        };
		
		music = new Music[id_mus.length];
		for(int i = 0; i < id_mus.length; i++){
			music[i] = new Music(GameVeiw.context);
			music[i].initSound(id_mus[i]);
		}
		
		// warn is also in the music list; each list gets its own Music instance.
		int id_sound[] = { 
				R.raw.dj_sound,     //掉金币
				R.raw.bs,           //技能---冰冻，减速
				R.raw.money_sound, //奖励音效(点击三大阵营加v),购买成功，获得boss必杀技碎片
				R.raw.warn,           //打小怪掉血音效
				R.raw.npcover_sound,  //小怪爆炸音效
				R.raw.bossover_sound, //boss爆炸音效
				R.raw.touch_sound,  //点击“开始游戏”、点击小三角效果、选择关卡飞机到达新的范围
				R.raw.fire_sound,  //点击商店、购买关闭界面时效果
				R.raw.bs3,          // 技能---魔法
				R.raw.bs4,          // 技能---追踪弹
				R.raw.bs2,          // 技能---狂暴(角色变身)boss(喷火，碎地)
				R.raw.bs5,            //  Boss3large必杀(弱点，暴击)
				R.raw.bs6,              //技能---墙壁
				R.raw.player2_gongji,   //发射子弹声音
				R.raw.player3_gongji,    //干扰声音
				R.raw.start_game,    //游戏返回和进入过关界面(包括主角死亡界面)    选择关卡第一次选关卡     直接背景音乐
				R.raw.creat_fireball, //游戏中创建boss火球  游戏中创建火球
				R.raw.fireball_pz //火球攻击
	    };                
		
		sound = new Music[id_sound.length];
	    for(int i = 0; i < id_sound.length; i++){
	    	sound[i] = new Music(GameVeiw.context);
	    	sound[i].initSound(id_sound[i]);
	    }		
	}
	
	/**
	 * 播放音乐
	 * @param music  音乐数组
	 * @param i      音乐索引
	 * @param flag   重复播放与否
	 */
	public static void createMusic( Music music[], int i, boolean flag){
		// When isPlayMusic is false nothing plays.
		if(GameVeiw.isPlayMusic){
		    music[i].playSound(flag);
			music[i].replay(flag);
		}
	}
	
	/**
	 * 停止播放音乐
	 * @param music  音乐数组
	 * @param i      音乐索引
	 */
	public static void stopMusic(Music music[], int i){
		 // Pauses even when isPlayMusic is false.
		 music[i].pauseSound();
	}	
}
