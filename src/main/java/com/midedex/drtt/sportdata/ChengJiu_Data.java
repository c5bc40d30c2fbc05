package com.midedex.drtt.sportdata;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.math.MathUtils;

import java.util.Vector;

public class ChengJiu_Data {
    public static int MyChengJiuName = 0, ChengJiu_RunSportNum, MVP_NUM;
    public static int[] ChengJiu = {1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1};
    public static String[] st_ChengJiuName = {
            StringDecoder.decode(""),//0
            StringDecoder.decode(""),//1

            StringDecoder.decode(""),//2
            StringDecoder.decode(""), //3

            StringDecoder.decode(""),//4
            StringDecoder.decode(""), //5

            StringDecoder.decode(""),//6
            StringDecoder.decode(""),//7

            StringDecoder.decode(""),//8
            StringDecoder.decode(""), //9

            StringDecoder.decode(""),//10
            StringDecoder.decode(""),//11

            StringDecoder.decode(""), //12
            StringDecoder.decode(""), //13

            StringDecoder.decode(""), //14
            StringDecoder.decode(""), //15

            StringDecoder.decode(""), //16
            StringDecoder.decode(""), //17

            StringDecoder.decode(""), //18
            StringDecoder.decode(""), //19

            StringDecoder.decode(""), //20
            StringDecoder.decode(""), //21

            StringDecoder.decode(""), //22
            StringDecoder.decode(""), //23

            StringDecoder.decode(""), //24
    };

    public static String[] st_ChengJiu_UnLock = {
            StringDecoder.decode(""),//0
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),

            StringDecoder.decode(""),
            StringDecoder.decode(""),

            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),

            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),

            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),

            StringDecoder.decode(""), StringDecoder.decode(""),

            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
    };


    public static int[][] CJ_JiangPai = {new int[3], new int[3], new int[3], new int[3], new int[3], new int[3], new int[3]};

    public static int[][] ChengJiu_MVP = {{-1, 9}, {-1, 8}, {-1, 5}};//MVP

    public static boolean CJ_6_CangQiongZhiYi = false, CJ_7_ShiJieGuanJun = false, CJ_8_YaZhouXianSheng = false,
            CJ_9_YouShengZhe = false, CJ_10_TaiYangZhiZi = false, CJ_11_ChaoJiJuXin = false;

    private static int getHas_Gold() {
        int nu = 0;
        for (int i = 0; i < CJ_JiangPai.length; i++) {
            nu += CJ_JiangPai[i][0];
        }
        return nu;
    }

    public static boolean getIsNewCJ() {
        for (int i = 0; i < ChengJiu.length; i++) {
            if (ChengJiu[i] == 0)
                return true;
        }
        return false;
    }

    public static int getMaxCup() {
        int nu = 0;
        for (int i = 0; i < CJ_JiangPai.length; i++) {
            for (int j = 0; j < CJ_JiangPai[i].length; j++)
                nu += CJ_JiangPai[i][j];
        }
        return nu;
    }

    public static void initChengJiu() {
        MyChengJiuName = 0;
        ChengJiu_RunSportNum = 0;
        MVP_NUM = 0;
        CJ_6_CangQiongZhiYi = false;
        CJ_7_ShiJieGuanJun = false;
        CJ_8_YaZhouXianSheng = false;
        CJ_9_YouShengZhe = false;
        CJ_10_TaiYangZhiZi = false;
        CJ_11_ChaoJiJuXin = false;
        ChengJiu_MVP = new int[][]{{-1, 9}, {-1, 8}, {-1, 5}};//MVP
        CJ_JiangPai = new int[][]{new int[3], new int[3], new int[3], new int[3], new int[3], new int[3], new int[3]};
        ChengJiu = new int[]{1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1};
    }

    //设置成就名目
    public static void setChengJiuName(int name) {
        MyChengJiuName = name;
    }

    //开启成就
    public static void setChengJiu_Open() {
        for (int i = 0; i < 25; i++) {
            if (ChengJiu[i] == -1) {
                switch (i) {
                    case 0:
                        break;
                    case 1:
                        if (CJ_JiangPai[0][0] >= 10) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 2:
                        if (CJ_JiangPai[2][0] >= 10) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 3:
                        if (CJ_JiangPai[3][0] >= 10) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 4:
                        if (CJ_JiangPai[5][0] >= 10) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 5:
                        if (CJ_JiangPai[6][0] >= 10) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 6:
                        if (CJ_6_CangQiongZhiYi) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 7:
                        if (CJ_7_ShiJieGuanJun) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 8:
                        if (CJ_8_YaZhouXianSheng) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 9:
                        if (CJ_9_YouShengZhe) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 10:
                        if (CJ_10_TaiYangZhiZi) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 11:
                        if (CJ_11_ChaoJiJuXin) {
                            ChengJiu[i] = 0;
                        }
                        break;
                    case 12:
                        if (getHas_Gold() >= 3)
                            ChengJiu[i] = 0;
                        break;
                    case 13:
                        if (getHas_Gold() >= 15)
                            ChengJiu[i] = 0;
                        break;
                    case 14:
                        if (getHas_Gold() >= 50)
                            ChengJiu[i] = 0;
                        break;
                    case 15:
                        if (getMaxCup() >= 100)
                            ChengJiu[i] = 0;
                        break;
                    case 16:
                        if (MVP_NUM >= 3)
                            ChengJiu[i] = 0;
                        break;
                    case 17:
                        if (player_Data.Fans >= 100000)
                            ChengJiu[i] = 0;
                        break;
                    case 18:
                        if (player_Data.Fans >= 1000000)
                            ChengJiu[i] = 0;
                        break;
                    case 19:
                        if (Bag_Data.getMoney() >= 10000)
                            ChengJiu[i] = 0;
                        break;
                    case 20:
                        if (Bag_Data.getMoney() >= 300000)
                            ChengJiu[i] = 0;
                        break;
                    case 21:
                        boolean Has_6_JiaoLian = true;
                        for (int j = 0; j < player_Data.buy_JiaoLian.length; j++) {
                            if (player_Data.buy_JiaoLian[j] == -1) {
                                Has_6_JiaoLian = false;
                                break;
                            }
                        }
                        if (Has_6_JiaoLian)
                            ChengJiu[i] = 0;
                        break;
                    case 22:
                        if (Sport_Data.Run_Day / 360 > 0)//超过1年
                            ChengJiu[i] = 0;
                        break;
                    case 23:
                        if (Sport_Data.Run_Day / 360 >= 3)//超过3年
                            ChengJiu[i] = 0;
                        break;
                    case 24:
                        boolean has_6_Star = true;
                        for (int j = 0; j < 6; j++) {
                            if (player_Data.buy_JiaoLian[j] != 20) {
                                has_6_Star = false;
                                break;
                            }
                        }
                        if (has_6_Star)
                            ChengJiu[i] = 0;
                        break;
                }
            }
        }
    }

    //新成就转变成旧成就
    public static void setNewCJtoOld() {
        for (int i = 0; i < ChengJiu.length; i++) {
            if (ChengJiu[i] == 0)
                ChengJiu[i] = 1;
        }
    }

    //设置今年MVP
    public static void set_Year_MVP() {
        Vector MVP_Nega = new Vector();
        Vector MVP_MuscleS = new Vector();
        Vector MVP_ExplosiveForce = new Vector();
        for (int i = 0; i < 41; i++) {
            if (player_Data.getPlayer_POWER(i) >= 0 && player_Data.getPlayer_POWER(i) < 40) {
                MVP_Nega.addElement(i);
            }
            if (player_Data.getPlayer_POWER(i) >= 40 && player_Data.getPlayer_POWER(i) < 80) {
                MVP_MuscleS.addElement(i);
            }
            if (player_Data.getPlayer_POWER(i) >= 80) {
                MVP_ExplosiveForce.addElement(i);
            }
        }
        int playerId_1;
        int playerId_2;
        int playerId_3;
        if (MVP_Nega.size() != 0) {
            playerId_1 = (Integer) MVP_Nega.elementAt(MathUtils.random(MVP_Nega.size() - 1));
        } else {
            playerId_1 = MathUtils.random(40);
        }

        if (MVP_MuscleS.size() != 0) {
            playerId_2 = (Integer) MVP_MuscleS.elementAt(MathUtils.random(MVP_MuscleS.size() - 1));
        } else {
            do {
                playerId_2 = MathUtils.random(40);
            } while (playerId_2 == playerId_1);
        }

        if (MVP_ExplosiveForce.size() != 0) {
            playerId_3 = (Integer) MVP_ExplosiveForce.elementAt(MathUtils.random(MVP_ExplosiveForce.size() - 1));
        } else {
            do {
                playerId_3 = MathUtils.random(40);
            } while (playerId_3 == playerId_1 || playerId_3 == playerId_2);
        }

        while (playerId_1 == playerId_2 || playerId_1 == playerId_3) {
            playerId_1 = MathUtils.random(40);
        }
        while (playerId_2 == playerId_1 || playerId_2 == playerId_3) {
            playerId_2 = MathUtils.random(40);
        }

        ChengJiu_MVP[0][0] = playerId_3;
        ChengJiu_MVP[0][1] = MathUtils.random(600, 800);

        ChengJiu_MVP[1][0] = playerId_2;
        ChengJiu_MVP[1][1] = MathUtils.random(300, 550);

        ChengJiu_MVP[2][0] = playerId_1;
        ChengJiu_MVP[2][1] = MathUtils.random(100, 200);


        if (ChengJiu_MVP[0][0] == 0)
            MVP_NUM++;

    }

}
