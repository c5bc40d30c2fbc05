package com.midedex.drtt.sportdata;

import com.zalrabex.codec.StringDecoder;

/*
	此类为当前日赛事的数据操作类
	此类数据一般是由  Sport_Data类 提取并传递进此类
 */
public class DaySport 
{
	public static int[] DaySport_ID;		//赛事ID列表
	public static int DaySport_TurnMax;		//当前日赛事最大场次
	public static int DaySport_RunIndex;	//正在进行的场次
	public static int DaySport_AllID;		//单日赛事全部场次ID（按位记录）
	public static int Day_ThisDaySportID;	//此日赛事ID
	public static int Day_PZB_ID;			//此日赛事牌照表ID
	public static int Day_ThisTeamCount;	//已经通过的轮数
	
	public static short[][][] Day_PZB;		//此日赛事牌照表
											/*
												牌照表 (记录参赛人结果，当前对阵等等)
												第一层 记录每一场的信息
												第二层 记录该场的参赛人员
												第三层 4 记录人员的信息
												([0]为赛果，[1]为编号)
											*/
	
	public static int getDaySport_ID()			//获取即将进行的场次ID
	{
		return DaySport_ID[DaySport_RunIndex];
	}
	
	public static int[] getAllPlayers_array(int month,int day)		//获取全部参赛人员
	{
		short[][][] temppzb = Sport_Data.getMonthSport_PZB(month, day);
		int[] tempg = new int[temppzb[DaySport_RunIndex].length];
		for(int k=0;k<temppzb[DaySport_RunIndex].length;k++)
		{
			tempg[k] = temppzb[DaySport_RunIndex][k][1];
		}
		return tempg;
	}
	
	public static int[] getHasPlayer_arrays(int month,int day)		//获取玩家所在分组的全部人员
	{
		short[][][] temppzb = Sport_Data.getMonthSport_PZB(month, day);
		short sportId = Sport_Data.sport_YearDate[day+month*30][2];
		int[] sportInfo = Sport_Data.sport_Data[sportId];
		byte groupSize = Sport_Data.tables_NumTo[sportInfo[0]][DaySport_RunIndex][0];	//每组人数
		int[] tempg = new int[groupSize];
		
		//查找玩家（编号为0）的位置
		int index = -1;
		for(int k=0;k<temppzb[DaySport_RunIndex].length;k++)
		{
			if(temppzb[DaySport_RunIndex][k][1] == 0)
			{
				index = k;
				break;
			}
		}
		if(index == -1)
		{
			return null;
		}
		System.out.println(StringDecoder.decode("")+index);
		
		int start = index/groupSize*groupSize;		//玩家所在分组的起始位置
		for(int k=0;k<groupSize;k++)
		{
			tempg[k] = temppzb[DaySport_RunIndex][k+start][1];
			System.out.println(StringDecoder.decode("")+k+StringDecoder.decode("")+tempg[k]);
		}
		return tempg;
	}
	
	public static void setWinnerDayPZB_ForNextTurn(int k)		//把晋级者写入下一场
	{
		if(k < Day_PZB.length-1)
		{
			int t = 0;
			
			for(int z=0;z<Day_PZB[k].length;z++)
			{
				if(Day_PZB[k][z][0] == 1||Day_PZB[k][z][0] == 2||Day_PZB[k][z][0] == 3)
				{
					Day_PZB[k+1][t][0] = 0;
					Day_PZB[k+1][t][1] = Day_PZB[k][z][1];
					t++;
				}
			}
			
			if(k-1>=0)
			{
				for(int q=0;q<k;q++)
				{
					setChangeWinner(Day_PZB[k+1], Day_PZB[k-q-1]);
				}
			}
		}

		if(k == Day_PZB.length-2)			//获取最后几名了
		{
			int max_rank ;							//最后一场的人数
			max_rank = Day_PZB[k+1].length;
			System.out.println(StringDecoder.decode("")+max_rank+StringDecoder.decode(""));
			if(max_rank>1)				//按名次简单排序
			{
				int s = 0;
				while(s<max_rank)
				{
					for(int z=0;z<Day_PZB[k].length;z++)
					{
						if(Day_PZB[k][z][0] == s+1)
						{
							Day_PZB[k+1][s][0] = Day_PZB[k][z][0];
							Day_PZB[k+1][s][1] = Day_PZB[k][z][1];
						}
					}
					s++;
				}
			}
			System.out.println(StringDecoder.decode(""));
		}
	}
	
	private static void setChangeWinner(short[][] a,short[][] b)		//把晋级信息要传递
	{
		for(int k=0;k<b.length;k++)
		{
			b[k][0] = 4;
		}
		
		for(int m=0;m<a.length;m++)
		{
			for(int n=0;n<b.length;n++)
			{
				if(a[m][1] == b[n][1])
				{
					b[n][0] = 0;
					break;
				}
			}
		}
	}
	
	
	public static int getSport_TurnIndex()		//获取第几场
	{
		return DaySport_RunIndex;
	}
	
	public static void setAddSport_TurnIndex()		//进入下一场
	{
		DaySport_RunIndex++;
		
		setRestDay_ThisTeamCount();
	}
	
	public static void setAddDay_ThisTeamCount()		//进入下一轮
	{
		Day_ThisTeamCount++;
		if(Day_ThisTeamCount>2)
		{
			Day_ThisTeamCount = 2;
		}
	}
	
	public static void setRestDay_ThisTeamCount()		//重置轮数
	{
		Day_ThisTeamCount = 0;
	}
	
	public static void setRestSport_TurnIndex()	//初始化场次
	{
		DaySport_RunIndex = 0;
	}
	
	public static int getDaySport_RunTime()			//获取时间长度
	{
		int r = 0;
		
		switch(DaySport_ID[DaySport_RunIndex])
		{
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:
			r = 2;
			break;
		case 4:
			r = 2;
			break;
		case 5:
			r = 2;
			break;
		case 6:
			r = 2;
			break;
		case 7:
			break;
		case 8:
			break;
		case 9:
			break;
		}
		
		return r;
	}
	
	public static int[] getDaySport_Winner()	
	{
		if(Day_PZB[Day_PZB.length-1][0][0]!= -1)
		{
			System.out.println(StringDecoder.decode("")+Day_PZB[Day_PZB.length-1].length);
			int[] r = new int[Day_PZB[Day_PZB.length-1].length];
			for(int k=0;k<r.length;k++)
			{
				r[k] = Day_PZB[Day_PZB.length-1][k][1];
			}
			return r;
		}
		return null;
	}
	
	public static int getDaySport_MaxTurn()		//获取赛事的轮数
	{
		return DaySport_TurnMax;
	}
	
	public static void setDaySport(int runDay)		//传递牌照表信息
	{
		int dayOfYear = runDay%360;			
		Day_ThisDaySportID = Sport_Data.sport_YearDate[dayOfYear][2];			//获取当前日赛事的ID
		Day_PZB_ID = Sport_Data.sport_Data[Day_ThisDaySportID][0];		//获取当前日赛事的牌照idPZB_ID
		DaySport_AllID = Sport_Data.sport_Data[Day_ThisDaySportID][1];

		String u = DaySport_AllID+"";
		DaySport_ID = new int[u.length()];
		for(int k=0;k<DaySport_ID.length;k++)
		{
			DaySport_ID[k] = Integer.parseInt(u.charAt(k)+"")-1;
		}
		
		//DaySport_ID 目前只作为一个存储【记录，场次】的存储
		DaySport_RunIndex = 0;		//初始化0场
		DaySport_TurnMax = DaySport_ID.length;
		
		Day_ThisTeamCount = 0;
		
		Day_PZB = Sport_Data.getMonthSport_PZB(runDay/30%12, runDay%30);
		System.out.println(StringDecoder.decode(""));
		System.out.println(StringDecoder.decode("")+Day_PZB_ID);
		System.out.println(StringDecoder.decode("")+DaySport_AllID);
		System.out.println(StringDecoder.decode("")+Day_PZB.length);
		for(int p=0;p<Day_PZB.length;p++)
		{
			System.out.println(StringDecoder.decode("")+p+StringDecoder.decode("")+Day_PZB[p].length);
		}
		System.out.println(StringDecoder.decode(""));
	}
	
	
	public static void setPlayerArrayWinner(int[] p)		//获取玩家的排名（从1排名开始，4为被淘汰）
	{
		int r = p.length;
		byte q = Sport_Data.tables_NumTo[Day_PZB_ID][DaySport_RunIndex][1];		//取出晋级人数
		
		//获取当前的分组规则
		int groupCount = Day_PZB[DaySport_RunIndex].length/r;
		
		int playerGroup = -1;
		for(int t=0;t<Day_PZB[DaySport_RunIndex].length;t++)
		{
			if(Day_PZB[DaySport_RunIndex][t][1] == 0)
			{
				playerGroup = t/r;
				break;
			}
		}
		//把所有人归到{组，编号，数据}上
		short[][][] a = new short[groupCount][r][4];
		for(int k=0;k<Day_PZB[DaySport_RunIndex].length;k++)
		{
			for(int m=0;m<4;m++)
			{
				a[k/r][k%r][m] = Day_PZB[DaySport_RunIndex][k][m];
			}
		}
		
		for(int z=0;z<a.length;z++)
		{
			if(z == playerGroup)
			{
				for(int t=0;t<r;t++)
				{
					for(int k=0;k<r;k++)
					{
						if(p[t] == a[z][k][1])
						{
							if(t<q)
							{
								a[z][k][0] = (short)(t+1);
							}else
							{
								a[z][k][0] = 4;
							}
						}
					}
				}
			}else
			{
				Sport_Data.getNewWinnerList(a[z], q);
			}
		}
		
		for(int k=0;k<Day_PZB[DaySport_RunIndex].length;k++)
		{
			System.out.print(StringDecoder.decode(""));
			for(int m=0;m<4;m++)
			{
				Day_PZB[DaySport_RunIndex][k][m] = a[k/r][k%r][m];
				System.out.print(Day_PZB[DaySport_RunIndex][k][m]+StringDecoder.decode(""));
			}	
			System.out.print(StringDecoder.decode(""));
		}
		System.out.println();
	}
	
	private static void setNpcTeamWinner(short[][] a,int k)		//获取NPC的排名
	{
		byte tt = Sport_Data.tables_NumTo[Day_PZB_ID][k][0];
		byte q = Sport_Data.tables_NumTo[Day_PZB_ID][k][1];
		System.out.println(StringDecoder.decode("")+DaySport_RunIndex);
		System.out.println(StringDecoder.decode("")+tt+StringDecoder.decode("")+q);
		int[] tempGroup = {a.length/tt,tt,4};		//每组人员结构
		short[][][] temp = new short[tempGroup[0]][tempGroup[1]][tempGroup[2]];
		
		for(int z=0;z<a.length;z++)
		{
			for(int m=0;m<4;m++)
			{
				temp[z/tt][z%tt][m] = a[z][m];
			}
		}
		
		for(int g=0;g<temp.length;g++)
		{
			Sport_Data.getNewWinnerList(temp[g],q);
		}
		
		for(int k2=0;k2<a.length;k2++)
		{
			System.out.print(StringDecoder.decode(""));
			for(int m=0;m<4;m++)
			{
				a[k2][m] = temp[k2/tt][k2%tt][m];
				System.out.print(a[k2][m]+StringDecoder.decode(""));
			}	
			System.out.print(StringDecoder.decode(""));
		}
	}
	
	public static void setPlayerLoseNpcWin_PZB(int[] p)		//进行当前日赛事序列
	{
		System.out.println(StringDecoder.decode(""));
		System.out.println(StringDecoder.decode("")+getSport_TurnIndex());
		setPlayerArrayWinner(p);
		setWinnerDayPZB_ForNextTurn(DaySport_RunIndex);
		setAddSport_TurnIndex();
		System.out.println(StringDecoder.decode("")+getSport_TurnIndex());
		
		for(int k=getSport_TurnIndex();k<getDaySport_MaxTurn();k++)
		{
			setNpcTeamWinner(DaySport.Day_PZB[k], k);
			System.out.println(StringDecoder.decode("")+k+StringDecoder.decode("")+ DaySport.Day_PZB[k].length);
			setWinnerDayPZB_ForNextTurn(k);
		}
	}
}
