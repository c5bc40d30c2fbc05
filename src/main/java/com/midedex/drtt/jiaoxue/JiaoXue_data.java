package com.midedex.drtt.jiaoxue;

import com.zalrabex.codec.StringDecoder;

//教学数据管理类
public class JiaoXue_data {
    public static boolean isJiaoXueScreen_MainMenuToRestMenu=false;//点击进入关卡界面的帮助
    public static int JiaoXue_RestMenu_Index=0;//精灵位置
    public static boolean isJiaoXue_RestMenu=true;//消失(返回)   默认第一次进入还没看过教学（显示）

    public static int JiaoXue_100_Index=0;//精灵位置
    public static boolean isJiaoXue_100=true;//消失(返回)

    public static int JiaoXue_200_Index=0;//精灵位置
    public static boolean isJiaoXue_200=true;//消失(返回)

    public static int JiaoXue_200Jump_Index=0;//精灵位置（跳过）
    public static boolean isJiaoXue_200_jump=true;//消失(返回)

    public static int JiaoXue_Jump_Index=0;//精灵位置
    public static boolean isJiaoXue_Jump=true;//消失(返回)

    public static int JiaoXue_Jump3_Index=0;//精灵位置
    public static boolean isJiaoXue_Jump3=true;//消失(返回)

    public static int JiaoXue_BiaoQiang_Index=0;//精灵位置
    public static boolean isJiaoXue_BiaoQiang=true;//消失(返回)

    public static int JiaoXue_QianQiu_Index=0;//精灵位置
    public static boolean isJiaoXue_QianQiu=true;//消失(返回)

    //键与文字对应数据
    public static String[][] st_jx ={
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")},
            {StringDecoder.decode(""),StringDecoder.decode("")}
    };

    //【获取键对应的字符】
    public static String getString_index(String num_s){
        for(int i=0;i<st_jx.length;i++){
            if(num_s.equals(st_jx[i][0])){
                return st_jx[i][1];
            }
        }
        return null;
    }

    public static void initJiaoXueData(){
        JiaoXue_RestMenu_Index=0;
        isJiaoXue_RestMenu=true;
        JiaoXue_100_Index=0;
        isJiaoXue_100=true;
        JiaoXue_200_Index=0;
        isJiaoXue_200=true;
        JiaoXue_200Jump_Index=0;
        isJiaoXue_200_jump=true;
        JiaoXue_Jump_Index=0;
        isJiaoXue_Jump=true;
        JiaoXue_Jump3_Index=0;
        isJiaoXue_Jump3=true;
        JiaoXue_BiaoQiang_Index=0;
        isJiaoXue_BiaoQiang=true;
        JiaoXue_QianQiu_Index=0;
        isJiaoXue_QianQiu=true;
    }
}
