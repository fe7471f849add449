/*
 * Holds the whole saved progress in static fields and keeps them in step with storage through
 * GameVeiw.configUtil, which must exist before the constructor runs. The constructor either seeds
 * or loads each group of values, depending on that group's marker key. During battle,
 * Add_PlayerJINGYAN feeds experience to the active plane, and Player_upgrade, run from the battle
 * update, turns it into levels and saves each level and flag at once. load_player_levels and
 * save_player_levels move levels, flags and bars for all planes but experience only for
 * GameVeiw.NOW_PLANE, so that field has to be set before either call.
 */
package qy.sanguodaluandoudxn.com;

import Player.Player;

import TXManager.TXManager;

/**
 * Every member is static, so an instance is made only to run the constructor; making another one
 * reloads or reseeds the same shared fields rather than giving separate state.
 */
public class GameData 
{
	/**
	 * These are bar fill amounts on a 0 to 400 scale, one per plane.
	 */
	public static float [] JINGYANTIAO=new float[3];//经验条1  经验条2 经验条3
	
	/**
	 * These are per-level costs, not running totals. Player_upgrade subtracts each one from the
	 * stored experience once it is passed.
	 */
	public static final int [] EXPERIENCE={800, 4700, 14800, 34100, 65600, 99999};//等级1~6所需的经验
	
	/**
	 * Slots line up with the strengthen keys below: 1 is zidanweili, 2 ceyizidan, 3 jishenhujia
	 * and 4 jiguangdun. Nothing in this class reads or writes index 0, which keeps Java's default
	 * of 0.
	 */
	public static int [] Intensify=new int[5];//强化数据
	
	/**
	 * LIFE, MONEY, BS_NUM and KONPC are written to storage by this class only when their marker is
	 * first seeded; later changes are saved outside this class.
	 */
	public static int LIFE;//剩余生命
	
	public static int MONEY;//拥有金钱
	
	public static int BS_NUM;//剩余必杀
	
	public static int KONPC;//杀敌个数
	
	public static boolean [] Buy=new boolean[3];//购买第二个飞机，第三个飞机，解锁所有关卡0,1,2
	
	/**
	 * This is experience carried toward the next level, not a lifetime total: each level passed
	 * subtracts its cost, and reaching level 6 sets it to 0.
	 */
	public static int[] PLAYER_JINGYAN=new int[3];//玩家的经验
	
	/**
	 * Runs from 0 to 6 and serves as the index into EXPERIENCE for the cost of the next level, so
	 * level 0 needs 800 and level 5 needs 99999.
	 */
	public static int[] PLAYER_LEVELS=new int[3];//玩家的当前等级
	
	/**
	 * Flag i is set by Player_upgrade when the plane passes EXPERIENCE[i], so the flags fill from
	 * index 0 upward and index 5 marks the top level.
	 */
	public static boolean [] PLAYER1_CJ=new boolean[6];//总共有6个成就
	
	public static boolean [] PLAYER2_CJ=new boolean[6];
	
	public static boolean [] PLAYER3_CJ=new boolean[6];
	
	/**
	 * Stored under 攻击速度 plus the plane index; apart from the constructor, only Player_upgrade
	 * writes it in this class, setting 0 on certain level-ups.
	 */
	public static float [] FIRE_TIME=new float[3];//发射子弹的时间
	
	/**
	 * The four item flags and MONEY_teach share the 道具提示 marker, so they are seeded or loaded
	 * together, each under its own key.
	 */
	public static boolean LIFE_LOGO;//生命道具出现与否
	
	public static boolean ZD_LOGO;//子弹威力提升道具出现与否
	
	public static boolean DUN_LOGO;//防护盾道具出现与否
	
	public static boolean BS_LOGO;//必杀道具出现与否
	
	public static boolean MONEY_teach;//游戏中途是否需要显示金币获取方式
	
	/**
	 * Teach is seeded and loaded with MONEY under the isLoad marker; GameVeiw's Init_Menu checks
	 * it before restarting the menu music.
	 */
	public static boolean Teach;//是否已经观看游戏教学
	
	public static boolean Over_teach;//游戏中途是否需要显示
	
	public static boolean SHOW_BS;//是否展示必杀
	
	public static boolean SHOW_HUJIA;//是否显示玩家盔甲
	
	/**
	 * The four shop flags share the 商店 marker and are stored under keys that differ from the field
	 * names, for example BUY_SHOP3 under 幻象飞机.
	 */
	public static boolean BUY_SHOP1;//百分百掉落
	
	public static boolean BUY_SHOP2;//双倍奖励
	
	public static boolean BUY_SHOP3;//幻象
	
	public static boolean BUY_SHOP4;//终级幻象
	
	/**
	 * Each group of saved values has its own marker key. While the marker reads false, defaults
	 * are written. Otherwise the stored values are read back. The marker is saved last, so if
	 * writing stops before it, the defaults are rewritten on the next start.
	 */
	public GameData()
	{
		// Every branch here reads or writes through GameVeiw.configUtil, which GameVeiw assigns
		// just before building GameData. This first marker guards all plane progress as well as
		// BS_NUM, not just BS_NUM.
		if (!GameVeiw.configUtil.loadBoolean("必杀"))
		{
			// BS_NUM starts at 5 and is saved under 剩余必杀 at the end of this branch, just before
			// the marker.
			BS_NUM=5;//剩余的必杀个数
			// On first run every plane is stored at level 6 with all six growth flags set and the
			// bar full.
			for (int i = 0; i < PLAYER_LEVELS.length; i++)
			{
				PLAYER_LEVELS[i]=6;
				GameVeiw.configUtil.saveInt("玩家等级"+i, PLAYER_LEVELS[i]);
			}
			for (int i = 0; i < PLAYER1_CJ.length; i++)
			{
				PLAYER1_CJ[i]=true;
				GameVeiw.configUtil.saveBoolean("玩家一成长"+i, PLAYER1_CJ[i]);
			}
			for (int i = 0; i < PLAYER2_CJ.length; i++)
			{
				PLAYER2_CJ[i]=true;
				GameVeiw.configUtil.saveBoolean("玩家二成长"+i, PLAYER2_CJ[i]);
			}
			for (int i = 0; i < PLAYER3_CJ.length; i++)
			{
				PLAYER3_CJ[i]=true;
				GameVeiw.configUtil.saveBoolean("玩家三成长"+i, PLAYER3_CJ[i]);
			}
			for (int i = 0; i < PLAYER_JINGYAN.length; i++)
			{
				PLAYER_JINGYAN[i]=0;//将玩家的经验值设置0
				GameVeiw.configUtil.saveInt("玩家经验"+i, PLAYER_JINGYAN[i]);//保存经验
			}
			// Firing timers start at 0 for all three planes.
			for (int i = 0; i < FIRE_TIME.length; i++)
			{
				FIRE_TIME[i]=0;//发射子弹的时间
				GameVeiw.configUtil.saveFloat("攻击速度"+i, FIRE_TIME[i]);	
			}
			for (int i = 0; i < JINGYANTIAO.length; i++)
			{
				// A full bar of 400 goes with level 6, the same value Player_upgrade writes on
				// reaching it.
				JINGYANTIAO[i]=400;
				GameVeiw.configUtil.saveFloat("经验"+i, JINGYANTIAO[i]);
			}
			GameVeiw.configUtil.saveInt("剩余必杀", BS_NUM);//保存必杀个数
			GameVeiw.configUtil.saveBoolean("必杀", true);
		}
		else
		{
			// BS_NUM is read here, but the first-run branch above saves it under the same "剩余必杀"
			// key.
			BS_NUM=GameVeiw.configUtil.loadInt("剩余必杀");
			for (int i = 0; i < JINGYANTIAO.length; i++)
			{
				// Bars are read back exactly as saved; nothing on this path recomputes them from
				// experience and level.
				JINGYANTIAO[i]=GameVeiw.configUtil.loadFloat("经验"+i);
			}
			for (int i = 0; i < FIRE_TIME.length; i++)
			{
				FIRE_TIME[i]=GameVeiw.configUtil.loadFloat("攻击速度"+i);	
			}
			// Experience for all three planes is read here, unlike load_player_levels, which reads
			// only the active plane's.
			for (int i = 0; i < PLAYER_JINGYAN.length; i++)
			{
				PLAYER_JINGYAN[i]=GameVeiw.configUtil.loadInt("玩家经验"+i);
			}
			for (int i = 0; i < PLAYER_LEVELS.length; i++)
			{
				// Levels and growth flags come from separate keys; Player_upgrade saves each new
				// level together with its flag, which keeps the two matching.
				PLAYER_LEVELS[i]=GameVeiw.configUtil.loadInt("玩家等级"+i);
			}
			for (int i = 0; i < PLAYER1_CJ.length; i++) 
			{
				PLAYER1_CJ[i]=GameVeiw.configUtil.loadBoolean("玩家一成长"+i);
			}
			for (int i = 0; i < PLAYER2_CJ.length; i++) 
			{
				PLAYER2_CJ[i]=GameVeiw.configUtil.loadBoolean("玩家二成长"+i);
			}
			for (int i = 0; i < PLAYER3_CJ.length; i++) 
			{
				PLAYER3_CJ[i]=GameVeiw.configUtil.loadBoolean("玩家三成长"+i);
			}
		}
		
		// Lives default to 3 only the first time. After that, the saved count is used unchanged.
		if (!GameVeiw.configUtil.loadBoolean("生命"))
		{
			LIFE=3;//剩余生命默认3条
			GameVeiw.configUtil.saveInt("剩余生命", LIFE);//保存生命
			GameVeiw.configUtil.saveBoolean("生命", true);
		}
		else
		{
			// If 剩余生命 were missing while the marker is set, this would read 0, because ConfigUtil
			// gives a nonzero default only to Level.
			LIFE=GameVeiw.configUtil.loadInt("剩余生命");
		}
		
		if (!GameVeiw.configUtil.loadBoolean("杀敌"))
		{
			KONPC=0;//杀敌个数
			GameVeiw.configUtil.saveInt("杀敌个数", KONPC);//保存杀敌个数
			GameVeiw.configUtil.saveBoolean("杀敌", true);
		}
		else
		{
			// The kill count follows the same pattern, with 杀敌 as its marker and 杀敌个数 as its value
			// key.
			KONPC=GameVeiw.configUtil.loadInt("杀敌个数");
		}
		
		if (!GameVeiw.configUtil.loadBoolean("商店"))
		{
			BUY_SHOP1=false;
			BUY_SHOP2=false;
			BUY_SHOP3=false;
			BUY_SHOP4=false;
			GameVeiw.configUtil.saveBoolean("百分百掉落", BUY_SHOP1);//保存物品
			GameVeiw.configUtil.saveBoolean("双倍奖励", BUY_SHOP2);//保存物品
			GameVeiw.configUtil.saveBoolean("幻象飞机", BUY_SHOP3);//保存物品
			GameVeiw.configUtil.saveBoolean("终极幻象", BUY_SHOP4);//保存物品
			GameVeiw.configUtil.saveBoolean("商店", true);
		}
		else
		{
			// On load, each flag reads false if its key is absent, which matches the seeded
			// defaults.
			BUY_SHOP1=GameVeiw.configUtil.loadBoolean("百分百掉落");
			BUY_SHOP2=GameVeiw.configUtil.loadBoolean("双倍奖励");
			BUY_SHOP3=GameVeiw.configUtil.loadBoolean("幻象飞机");
			BUY_SHOP4=GameVeiw.configUtil.loadBoolean("终极幻象");
		}
		
		if (!GameVeiw.configUtil.loadBoolean("道具提示"))
		{
			LIFE_LOGO=false;
			ZD_LOGO=false;
			DUN_LOGO=false;
			BS_LOGO=false;
			MONEY_teach=false;
			GameVeiw.configUtil.saveBoolean("加血道具", LIFE_LOGO);//是否出现加血道具
			GameVeiw.configUtil.saveBoolean("子弹威力道具", ZD_LOGO);//是否出现子弹威力道具
			GameVeiw.configUtil.saveBoolean("防护盾道具", DUN_LOGO);//是否出现防护盾道具
			GameVeiw.configUtil.saveBoolean("必杀道具", BS_LOGO);//是否出现必杀道具
			GameVeiw.configUtil.saveBoolean("金币提示", MONEY_teach);//是否显示金币提示
			GameVeiw.configUtil.saveBoolean("道具提示", true);//道具提示已初始化
		}
		else
		{
			LIFE_LOGO=GameVeiw.configUtil.loadBoolean("加血道具");
			ZD_LOGO=GameVeiw.configUtil.loadBoolean("子弹威力道具");
			DUN_LOGO=GameVeiw.configUtil.loadBoolean("防护盾道具");
			BS_LOGO=GameVeiw.configUtil.loadBoolean("必杀道具");
			MONEY_teach=GameVeiw.configUtil.loadBoolean("金币提示");
		}
		
		// Buy holds the second plane, the third plane and all levels unlocked, at indexes 0, 1 and
		// 2. The display flags for the ultimate and the armour share this marker.
		if (!GameVeiw.configUtil.loadBoolean("购买"))
		{
			Buy[0]=false;//默认不购买飞机
			Buy[1]=false;//默认不购买飞机
			Buy[2]=false;//默认不购买所有关卡
			SHOW_BS=false;
			SHOW_HUJIA=false;
			GameVeiw.configUtil.saveBoolean("购买第二个飞机", Buy[0]);
			GameVeiw.configUtil.saveBoolean("购买第三个飞机", Buy[1]);
			GameVeiw.configUtil.saveBoolean("购买所有关卡", Buy[2]);
			GameVeiw.configUtil.saveBoolean("展示必杀", SHOW_BS);
			GameVeiw.configUtil.saveBoolean("展示护甲", SHOW_HUJIA);
			GameVeiw.configUtil.saveBoolean("购买", true);
		}
		else
		{
			Buy[0]=GameVeiw.configUtil.loadBoolean("购买第二个飞机");
			Buy[1]=GameVeiw.configUtil.loadBoolean("购买第三个飞机");
			Buy[2]=GameVeiw.configUtil.loadBoolean("购买所有关卡");
			SHOW_BS=GameVeiw.configUtil.loadBoolean("展示必杀");
			SHOW_HUJIA=GameVeiw.configUtil.loadBoolean("展示护甲");
		}
		
		// Money and the tutorial flag share the "isLoad" marker.
		if (!GameVeiw.configUtil.loadBoolean("isLoad"))
		{
			MONEY=0;
			Teach=false;
			GameVeiw.configUtil.saveInt("money", MONEY);//保存钱币
			GameVeiw.configUtil.saveBoolean("游戏教学", Teach);
			GameVeiw.configUtil.saveBoolean("isLoad", true);
		}
		else
		{
			// The key is lowercase money; an absent key reads 0, the same as the seeded value.
			MONEY=GameVeiw.configUtil.loadInt("money");//读取钱币
			Teach=GameVeiw.configUtil.loadBoolean("游戏教学");
		}
		
		// Only indexes 1 to 4 of Intensify are set and saved here.
		if (!GameVeiw.configUtil.loadBoolean("qianghua"))
		{
			Intensify[1]=0;
			Intensify[2]=0;
			Intensify[3]=0;
			Intensify[4]=0;
			// Each slot has its own key, saved in index order; the qianghua marker follows them.
			GameVeiw.configUtil.saveInt("zidanweili", Intensify[1]);//子弹威力
			GameVeiw.configUtil.saveInt("ceyizidan", Intensify[2]);
			GameVeiw.configUtil.saveInt("jishenhujia", Intensify[3]);
			GameVeiw.configUtil.saveInt("jiguangdun", Intensify[4]);
			GameVeiw.configUtil.saveBoolean("qianghua", true);
		}
		else
		{
			Intensify[1]=GameVeiw.configUtil.loadInt("zidanweili");
			Intensify[2]=GameVeiw.configUtil.loadInt("ceyizidan");
			Intensify[3]=GameVeiw.configUtil.loadInt("jishenhujia");
			Intensify[4]=GameVeiw.configUtil.loadInt("jiguangdun");
		}
	}
	
	/**
	 * Adds experience to the plane picked by GameVeiw.NOW_PLANE. Any value other than 0, 1 or 2
	 * adds nothing. A plane whose sixth growth flag is set gets nothing either, which also keeps
	 * EXPERIENCE[PLAYER_LEVELS[i]] inside the six-entry table.
	 */
	public static void Add_PlayerJINGYAN(float num)
	{
		// The three cases are identical apart from the plane index and which growth-flag array
		// guards it.
		switch (GameVeiw.NOW_PLANE)
		{
		case 0:
			// Once PLAYER1_CJ[5] is set, the bar and experience stop moving and stay at the 400
			// and 0 written on reaching level 6.
			if (!PLAYER1_CJ[5])
			{
				// The compound assignment casts back to int, so the fractional part of num is
				// dropped here but still counts toward the bar below.
				PLAYER_JINGYAN[0]+=num;
				// The bar is 400 units wide for a whole level. For example, 100 experience at
				// level 0 adds 100/800*400 = 50 units, and 400 units fills the bar.
				JINGYANTIAO[0]+=num/EXPERIENCE[PLAYER_LEVELS[0]]*400;
			}
			break;
		case 1:
			if (!PLAYER2_CJ[5])
			{
				PLAYER_JINGYAN[1]+=num;
				// Near the top the bar moves slowly: at level 5, 100 experience adds
				// 100/99999*400, about 0.4 units.
				JINGYANTIAO[1]+=num/EXPERIENCE[PLAYER_LEVELS[1]]*400;
			}
			break;
		case 2:
			if (!PLAYER3_CJ[5])
			{
				PLAYER_JINGYAN[2]+=num;
				JINGYANTIAO[2]+=num/EXPERIENCE[PLAYER_LEVELS[2]]*400;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * This is true only when all six growth flags of the first plane are set, which Player_upgrade
	 * does once level 6 is reached.
	 */
	public static boolean player1()
	{
		// Returns on the first unset flag. Player_upgrade sets flags in index order, so in play
		// the result is true exactly when index 5 is set.
		for (int i = 0; i < PLAYER1_CJ.length; i++)
		{
			if (!PLAYER1_CJ[i])
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * This is the same check as player1, for the second plane's flags.
	 */
	public static boolean player2()
	{
		for (int i = 0; i < PLAYER2_CJ.length; i++)
		{
			if (!PLAYER2_CJ[i])
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * This is the same check as player1, for the third plane's flags.
	 */
	public static boolean player3()
	{
		for (int i = 0; i < PLAYER3_CJ.length; i++)
		{
			if (!PLAYER3_CJ[i])
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Checks run in sequence, not as else-if, so one call can climb several levels while leftover
	 * experience still beats the next threshold. For example, 6000 at level 0 becomes 5200 after
	 * passing 800, then 500 after passing 4700. The bar ends at 500/14800*400, about 13.5.
	 */
	public static void Player_upgrade()
	{
		// Each block tests its own growth flag as well as the threshold, so a level passed once
		// never fires again, even if experience later exceeds that cost.
		switch (GameVeiw.NOW_PLANE)
		{
		case 0:
			// The threshold test is strictly greater, so experience exactly equal to EXPERIENCE[0]
			// does not level up yet.
			if (!PLAYER1_CJ[0] && PLAYER_JINGYAN[0]>EXPERIENCE[0])
			{
				// The bar is cleared before the carried-over experience is added back. The
				// leftover is then scaled against the next level's cost, not the one just passed.
				JINGYANTIAO[0]=0;
				PLAYER1_CJ[0]=true;
				// The level is set before the subtraction, and the bar below uses the next cost
				// directly through EXPERIENCE[1] rather than through the level.
				PLAYER_LEVELS[0]=1;
				PLAYER_JINGYAN[0]-=EXPERIENCE[0];
				// The float cast prevents integer division; without it, any leftover below
				// EXPERIENCE[1] would give a bar of 0.
				JINGYANTIAO[0]+=(float)PLAYER_JINGYAN[0]/EXPERIENCE[1]*400;
				// The level-up effect is placed at Player's x+w, y+h, whichever plane is active.
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);//升级特效
				// Only the level and one flag are saved here; experience and the bar stay in
				// memory until save_player_levels writes them.
				GameVeiw.configUtil.saveInt("玩家等级0", PLAYER_LEVELS[0]);
				GameVeiw.configUtil.saveBoolean("玩家一成长0", PLAYER1_CJ[0]);
			}
			if (!PLAYER1_CJ[1] && PLAYER_JINGYAN[0]>EXPERIENCE[1])
			{
				// Example: 6300 at level 0 leaves 5500 after the first block, which exceeds 4700,
				// so this block leaves 800 and the bar becomes 800/14800*400, about 21.6.
				JINGYANTIAO[0]=0;
				PLAYER1_CJ[1]=true;
				PLAYER_LEVELS[0]=2;
				PLAYER_JINGYAN[0]-=EXPERIENCE[1];
				JINGYANTIAO[0]+=(float)PLAYER_JINGYAN[0]/EXPERIENCE[2]*400;
				// Plane 0 resets its firing timer on reaching level 2. Planes 1 and 2 do this at
				// level 4 instead.
				FIRE_TIME[0]=0;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				GameVeiw.configUtil.saveFloat("攻击速度0", FIRE_TIME[0]);	
				GameVeiw.configUtil.saveInt("玩家等级0", PLAYER_LEVELS[0]);
				GameVeiw.configUtil.saveBoolean("玩家一成长1", PLAYER1_CJ[1]);
			}
			if (!PLAYER1_CJ[2] && PLAYER_JINGYAN[0]>EXPERIENCE[2])
			{
				JINGYANTIAO[0]=0;
				PLAYER1_CJ[2]=true;
				PLAYER_LEVELS[0]=3;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				PLAYER_JINGYAN[0]-=EXPERIENCE[2];
				JINGYANTIAO[0]+=(float)PLAYER_JINGYAN[0]/EXPERIENCE[3]*400;
				GameVeiw.configUtil.saveInt("玩家等级0", PLAYER_LEVELS[0]);
				GameVeiw.configUtil.saveBoolean("玩家一成长2", PLAYER1_CJ[2]);
			}
			if (!PLAYER1_CJ[3] && PLAYER_JINGYAN[0]>EXPERIENCE[3])
			{
				JINGYANTIAO[0]=0;
				PLAYER1_CJ[3]=true;
				PLAYER_LEVELS[0]=4;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				PLAYER_JINGYAN[0]-=EXPERIENCE[3];
				JINGYANTIAO[0]+=(float)PLAYER_JINGYAN[0]/EXPERIENCE[4]*400;
				GameVeiw.configUtil.saveInt("玩家等级0", PLAYER_LEVELS[0]);
				GameVeiw.configUtil.saveBoolean("玩家一成长3", PLAYER1_CJ[3]);
			}
			// Example: at level 4 with 70000 experience, 70000 > 65600 leaves 4400, and the bar
			// becomes 4400/99999*400, about 17.6.
			if (!PLAYER1_CJ[4] && PLAYER_JINGYAN[0]>EXPERIENCE[4])
			{
				JINGYANTIAO[0]=0;
				PLAYER1_CJ[4]=true;
				PLAYER_LEVELS[0]=5;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				PLAYER_JINGYAN[0]-=EXPERIENCE[4];
				JINGYANTIAO[0]+=(float)PLAYER_JINGYAN[0]/EXPERIENCE[5]*400;
				GameVeiw.configUtil.saveInt("玩家等级0", PLAYER_LEVELS[0]);
				GameVeiw.configUtil.saveBoolean("玩家一成长4", PLAYER1_CJ[4]);
			}
			// Reaching level 6 fills the bar to 400 and zeroes experience. From here on
			// Add_PlayerJINGYAN adds nothing to this plane, because PLAYER1_CJ[5] is true.
			if (!PLAYER1_CJ[5] && PLAYER_JINGYAN[0]>EXPERIENCE[5])
			{
				PLAYER1_CJ[5]=true;
				PLAYER_LEVELS[0]=6;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				JINGYANTIAO[0]=400;
				// Experience above 99999 is dropped rather than carried, and the bar is set
				// directly instead of being cleared and refilled.
				PLAYER_JINGYAN[0]=0;
				GameVeiw.configUtil.saveInt("玩家等级0", PLAYER_LEVELS[0]);
				GameVeiw.configUtil.saveBoolean("玩家一成长5", PLAYER1_CJ[5]);
			}
			break;
		case 1:
			// Same chain as plane 0, using index 1, PLAYER2_CJ and the 玩家二成长 keys.
			if (!PLAYER2_CJ[0] && PLAYER_JINGYAN[1]>EXPERIENCE[0])
			{
				JINGYANTIAO[1]=0;
				PLAYER2_CJ[0]=true;
				PLAYER_LEVELS[1]=1;
				PLAYER_JINGYAN[1]-=EXPERIENCE[0];
				JINGYANTIAO[1]+=(float)PLAYER_JINGYAN[1]/EXPERIENCE[1]*400;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);//升级特效
				GameVeiw.configUtil.saveInt("玩家等级1", PLAYER_LEVELS[1]);
				GameVeiw.configUtil.saveBoolean("玩家二成长0", PLAYER2_CJ[0]);
			}
			if (!PLAYER2_CJ[1] && PLAYER_JINGYAN[1]>EXPERIENCE[1])
			{
				JINGYANTIAO[1]=0;
				PLAYER2_CJ[1]=true;
				PLAYER_LEVELS[1]=2;
				PLAYER_JINGYAN[1]-=EXPERIENCE[1];
				JINGYANTIAO[1]+=(float)PLAYER_JINGYAN[1]/EXPERIENCE[2]*400;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				GameVeiw.configUtil.saveInt("玩家等级1", PLAYER_LEVELS[1]);
				GameVeiw.configUtil.saveBoolean("玩家二成长1", PLAYER2_CJ[1]);
			}
			if (!PLAYER2_CJ[2] && PLAYER_JINGYAN[1]>EXPERIENCE[2])
			{
				JINGYANTIAO[1]=0;
				PLAYER2_CJ[2]=true;
				PLAYER_LEVELS[1]=3;
				PLAYER_JINGYAN[1]-=EXPERIENCE[2];
				JINGYANTIAO[1]+=(float)PLAYER_JINGYAN[1]/EXPERIENCE[3]*400;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				GameVeiw.configUtil.saveInt("玩家等级1", PLAYER_LEVELS[1]);
				GameVeiw.configUtil.saveBoolean("玩家二成长2", PLAYER2_CJ[2]);
			}
			if (!PLAYER2_CJ[3] && PLAYER_JINGYAN[1]>EXPERIENCE[3])
			{
				JINGYANTIAO[1]=0;
				PLAYER2_CJ[3]=true;
				PLAYER_LEVELS[1]=4;
				PLAYER_JINGYAN[1]-=EXPERIENCE[3];
				JINGYANTIAO[1]+=(float)PLAYER_JINGYAN[1]/EXPERIENCE[4]*400;
				FIRE_TIME[1]=0;
				GameVeiw.configUtil.saveFloat("攻击速度1", FIRE_TIME[1]);
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				GameVeiw.configUtil.saveInt("玩家等级1", PLAYER_LEVELS[1]);
				GameVeiw.configUtil.saveBoolean("玩家二成长3", PLAYER2_CJ[3]);
			}
			if (!PLAYER2_CJ[4] && PLAYER_JINGYAN[1]>EXPERIENCE[4])
			{
				JINGYANTIAO[1]=0;
				PLAYER2_CJ[4]=true;
				PLAYER_LEVELS[1]=5;
				PLAYER_JINGYAN[1]-=EXPERIENCE[4];
				JINGYANTIAO[1]+=(float)PLAYER_JINGYAN[1]/EXPERIENCE[5]*400;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				GameVeiw.configUtil.saveInt("玩家等级1", PLAYER_LEVELS[1]);
				GameVeiw.configUtil.saveBoolean("玩家二成长4", PLAYER2_CJ[4]);
			}
			// As with plane 0, reaching level 6 fills the bar and zeroes experience without
			// carrying any leftover.
			if (!PLAYER2_CJ[5] && PLAYER_JINGYAN[1]>EXPERIENCE[5])
			{
				PLAYER2_CJ[5]=true;
				PLAYER_LEVELS[1]=6;
				JINGYANTIAO[1]=400;
				PLAYER_JINGYAN[1]=0;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				GameVeiw.configUtil.saveInt("玩家等级1", PLAYER_LEVELS[1]);
				GameVeiw.configUtil.saveBoolean("玩家二成长5", PLAYER2_CJ[5]);
			}
			break;
		case 2:
			// Same chain again for index 2, with PLAYER3_CJ and the 玩家三成长 keys.
			if (!PLAYER3_CJ[0] && PLAYER_JINGYAN[2]>EXPERIENCE[0])
			{
				JINGYANTIAO[2]=0;
				PLAYER3_CJ[0]=true;
				PLAYER_LEVELS[2]=1;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);//升级特效
				PLAYER_JINGYAN[2]-=EXPERIENCE[0];
				JINGYANTIAO[2]+=(float)PLAYER_JINGYAN[2]/EXPERIENCE[1]*400;
				GameVeiw.configUtil.saveInt("玩家等级2", PLAYER_LEVELS[2]);
				GameVeiw.configUtil.saveBoolean("玩家三成长0", PLAYER3_CJ[0]);
			}
			if (!PLAYER3_CJ[1] && PLAYER_JINGYAN[2]>EXPERIENCE[1])
			{
				JINGYANTIAO[2]=0;
				PLAYER3_CJ[1]=true;
				PLAYER_LEVELS[2]=2;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				PLAYER_JINGYAN[2]-=EXPERIENCE[1];
				JINGYANTIAO[2]+=(float)PLAYER_JINGYAN[2]/EXPERIENCE[2]*400;
				GameVeiw.configUtil.saveInt("玩家等级2", PLAYER_LEVELS[2]);
				GameVeiw.configUtil.saveBoolean("玩家三成长1", PLAYER3_CJ[1]);
			}
			if (!PLAYER3_CJ[2] && PLAYER_JINGYAN[2]>EXPERIENCE[2])
			{
				JINGYANTIAO[2]=0;
				PLAYER3_CJ[2]=true;
				PLAYER_LEVELS[2]=3;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				PLAYER_JINGYAN[2]-=EXPERIENCE[2];
				JINGYANTIAO[2]+=(float)PLAYER_JINGYAN[2]/EXPERIENCE[3]*400;
				GameVeiw.configUtil.saveInt("玩家等级2", PLAYER_LEVELS[2]);
				GameVeiw.configUtil.saveBoolean("玩家三成长2", PLAYER3_CJ[2]);
			}
			if (!PLAYER3_CJ[3] && PLAYER_JINGYAN[2]>EXPERIENCE[3])
			{
				JINGYANTIAO[2]=0;
				PLAYER3_CJ[3]=true;
				PLAYER_LEVELS[2]=4;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				PLAYER_JINGYAN[2]-=EXPERIENCE[3];
				JINGYANTIAO[2]+=(float)PLAYER_JINGYAN[2]/EXPERIENCE[4]*400;
				FIRE_TIME[2]=0;
				GameVeiw.configUtil.saveFloat("攻击速度2", FIRE_TIME[2]);
				GameVeiw.configUtil.saveInt("玩家等级2", PLAYER_LEVELS[2]);
				GameVeiw.configUtil.saveBoolean("玩家三成长3", PLAYER3_CJ[3]);
			}
			if (!PLAYER3_CJ[4] && PLAYER_JINGYAN[2]>EXPERIENCE[4])
			{
				JINGYANTIAO[2]=0;
				PLAYER3_CJ[4]=true;
				PLAYER_LEVELS[2]=5;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				PLAYER_JINGYAN[2]-=EXPERIENCE[4];
				JINGYANTIAO[2]+=(float)PLAYER_JINGYAN[2]/EXPERIENCE[5]*400;
				GameVeiw.configUtil.saveInt("玩家等级2", PLAYER_LEVELS[2]);
				GameVeiw.configUtil.saveBoolean("玩家三成长4", PLAYER3_CJ[4]);
			}
			if (!PLAYER3_CJ[5] && PLAYER_JINGYAN[2]>EXPERIENCE[5])
			{
				PLAYER3_CJ[5]=true;
				PLAYER_LEVELS[2]=6;
				JINGYANTIAO[2]=400;
				PLAYER_JINGYAN[2]=0;
				TXManager.create(6, Player.x+Player.w, Player.y+Player.h);
				GameVeiw.configUtil.saveInt("玩家等级2", PLAYER_LEVELS[2]);
				GameVeiw.configUtil.saveBoolean("玩家三成长5", PLAYER3_CJ[5]);
			}
			break;
		// Any other NOW_PLANE value upgrades nothing.
		default:
			break;
		}
	}
	
	/**
	 * Levels, growth flags and bars are reloaded for all three planes. Experience is reloaded only
	 * for the plane in GameVeiw.NOW_PLANE, so the other planes keep whatever is in memory.
	 */
	public static void load_player_levels()
	{
		// Reads without checking any marker, so keys never saved give level 0, false flags and an
		// empty bar. Unlike the constructor's load path, it leaves BS_NUM, FIRE_TIME and the other
		// groups untouched.
		for (int i = 0; i < PLAYER_LEVELS.length; i++)
		{
			PLAYER_LEVELS[i]=GameVeiw.configUtil.loadInt("玩家等级"+i);
		}
		for (int i = 0; i < PLAYER1_CJ.length; i++)
		{
			PLAYER1_CJ[i]=GameVeiw.configUtil.loadBoolean("玩家一成长"+i);
		}
		for (int i = 0; i < PLAYER2_CJ.length; i++)
		{
			PLAYER2_CJ[i]=GameVeiw.configUtil.loadBoolean("玩家二成长"+i);
		}
		for (int i = 0; i < PLAYER3_CJ.length; i++)
		{
			PLAYER3_CJ[i]=GameVeiw.configUtil.loadBoolean("玩家三成长"+i);
		}
		for (int i = 0; i < JINGYANTIAO.length; i++)
		{
			JINGYANTIAO[i]=GameVeiw.configUtil.loadFloat("经验"+i);
		}
		// Any NOW_PLANE value outside 0 to 2 reloads no experience at all.
		switch (GameVeiw.NOW_PLANE)
		{
		case 0:
			// The key is built by concatenation, so it equals 玩家经验0 as written by the constructor.
			PLAYER_JINGYAN[0]=GameVeiw.configUtil.loadInt("玩家经验"+0);
			break;
		case 1:
			PLAYER_JINGYAN[1]=GameVeiw.configUtil.loadInt("玩家经验"+1);
			break;
		case 2:
			PLAYER_JINGYAN[2]=GameVeiw.configUtil.loadInt("玩家经验"+2);
			break;
		default:
			break;
		}
	}
	
	/**
	 * This mirrors load_player_levels. Only the active plane's experience is written, so changes
	 * to another plane's experience are not stored until that plane is active here.
	 */
	public static void save_player_levels()
	{
		// Writes every plane's levels, flags and bars on each call, committing each value
		// separately: 3 levels, 18 flags, 3 bars and one experience value make 25 commits.
		for (int i = 0; i < PLAYER_LEVELS.length; i++)
		{
			GameVeiw.configUtil.saveInt("玩家等级"+i, PLAYER_LEVELS[i]);
		}
		for (int i = 0; i < PLAYER1_CJ.length; i++)
		{
			GameVeiw.configUtil.saveBoolean("玩家一成长"+i, PLAYER1_CJ[i]);
		}
		for (int i = 0; i < PLAYER2_CJ.length; i++)
		{
			GameVeiw.configUtil.saveBoolean("玩家二成长"+i, PLAYER2_CJ[i]);
		}
		for (int i = 0; i < PLAYER3_CJ.length; i++)
		{
			GameVeiw.configUtil.saveBoolean("玩家三成长"+i, PLAYER3_CJ[i]);
		}
		for (int i = 0; i < JINGYANTIAO.length; i++)
		{
			GameVeiw.configUtil.saveFloat("经验"+i, JINGYANTIAO[i]);
		}
		// Any NOW_PLANE value outside 0 to 2 saves no experience.
		switch (GameVeiw.NOW_PLANE)
		{
		case 0:
			GameVeiw.configUtil.saveInt("玩家经验"+0, PLAYER_JINGYAN[0]);
			break;
		case 1:
			GameVeiw.configUtil.saveInt("玩家经验"+1, PLAYER_JINGYAN[1]);
			break;
		case 2:
			GameVeiw.configUtil.saveInt("玩家经验"+2, PLAYER_JINGYAN[2]);
			break;
		default:
			break;
		}
	}
}
