/*
 * Defines a Serializable lesson record with a name, description, tag and cover, plus three static
 * factories that each build a fixed list of lessons. Each call creates new objects, and the
 * factories write the fields directly instead of going through the setters. HomeFrament uses the
 * first list for its four header menus and the second for its lesson cells. The tag is the value
 * it hands to the download step when a lesson is opened.
 */
package com.melrivel.guitar.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoLesson implements Serializable {
    private String lessonName;
    private String des;
    /**
     * HomeFrament.openLesson passes this value unchanged to OssManager.download, so a lesson only
     * opens if the tag matches a key that download can resolve.
     */
    private String tag;
    private String cover;

    public String getCover() {
        return cover;
    }

    public String getDes() {
        return des;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getTag() {
        return tag;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns four lessons in a fixed order. HomeFrament's menu1 to menu4 open indexes 0 to 3 of
     * this list, so reordering entries changes which lesson each menu opens. With fewer than four
     * entries, menu4 would throw IndexOutOfBoundsException.
     */
    public static List<VideoLesson> getLesson1() {
        List<VideoLesson> home_lesson = new ArrayList<>();
        VideoLesson lesson1 = new VideoLesson();
        lesson1.lessonName = "基础入门教程";
        lesson1.des = "全套入门教程";
        lesson1.tag = "video/吉他教学/吉他入门标准教程";
        lesson1.cover = "";
        VideoLesson lesson2 = new VideoLesson();
        lesson2.lessonName = "吉他初级教程";
        lesson2.des = "零基础入门";
        lesson2.tag = "video/吉他教学/蓝草吉他系列课程";
        lesson2.cover = "";
        VideoLesson lesson3 = new VideoLesson();
        lesson3.lessonName = "吉他中级教程";
        lesson3.des = "提高教程";
        lesson3.tag = "video/吉他教学/吉他中级教程";
        lesson3.cover = "";
        VideoLesson lesson4 = new VideoLesson();
        lesson4.lessonName = "吉他高级教程";
        lesson4.des = "进阶教程";
        lesson4.tag = "video/吉他教学/吉他高级教程";
        lesson4.cover = "";
        home_lesson.add(lesson1);
        home_lesson.add(lesson2);
        home_lesson.add(lesson3);
        home_lesson.add(lesson4);
        return home_lesson;
    }

    /**
     * HomeFrament turns these three lessons into TYPE_CELL1 cells with span 1. Three cells of one
     * column each fill exactly one row of the 3-column grid, so a fourth entry would start a
     * second, partly filled row.
     */
    public static List<VideoLesson> getLesson2() {
        List<VideoLesson> home_list = new ArrayList<>();
        VideoLesson lesson1 = new VideoLesson();
        lesson1.lessonName = "认识吉他";
        lesson1.des = "基础教程";
        lesson1.tag = "video/吉他教学/认识吉他";
        lesson1.cover = "home_hot_img1";
        VideoLesson lesson2 = new VideoLesson();
        lesson2.lessonName = "吉他乐理知识";
        lesson2.des = "吉他理论";
        lesson2.tag = "video/吉他教学/乐理知识";
        lesson2.cover = "home_hot_img2";
        VideoLesson lesson3 = new VideoLesson();
        lesson3.lessonName = "吉他调音教学";
        lesson3.des = "技巧课程";
        lesson3.tag = "video/吉他教学/吉他调音技巧";
        lesson3.cover = "home_hot_img3";
        home_list.add(lesson1);
        home_list.add(lesson2);
        home_list.add(lesson3);
        return home_list;
    }

    /**
     * Builds seven lessons, again newly created on every call. The third entry has the same tag as
     * the second entry of getLesson2, so both resolve to the same download key.
     */
    public static List<VideoLesson> getLesson3() {
        List<VideoLesson> video_list = new ArrayList<>();
        VideoLesson lesson1 = new VideoLesson();
        lesson1.lessonName = "吉他扫弦教学";
        lesson1.des = "技巧课程";
        lesson1.tag = "video/吉他教学/吉他扫弦技巧";
        lesson1.cover = "video_img1";
        VideoLesson lesson2 = new VideoLesson();
        lesson2.lessonName = "古典吉他教学";
        lesson2.des = "古典吉他";
        lesson2.tag = "video/吉他教学/古典吉他教学";
        lesson2.cover = "video_img2";
        VideoLesson lesson3 = new VideoLesson();
        lesson3.lessonName = "乐理知识讲解";
        lesson3.des = "乐理基础";
        lesson3.tag = "video/吉他教学/乐理知识";
        lesson3.cover = "video_img3";
        VideoLesson lesson4 = new VideoLesson();
        lesson4.lessonName = "吉他拨片教程";
        lesson4.des = "拨片使用";
        lesson4.tag = "video/吉他教学/吉他拨片教程";
        lesson4.cover = "video_img4";
        VideoLesson lesson5 = new VideoLesson();
        lesson5.lessonName = "囧妹吉他教学合集";
        lesson5.des = "名师教学";
        lesson5.tag = "video/吉他教学/囧妹吉他教学合集";
        lesson5.cover = "video_img5";
        VideoLesson lesson6 = new VideoLesson();
        lesson6.lessonName = "指弹吉他教学";
        lesson6.des = "指弹技巧";
        lesson6.tag = "video/吉他教学/指弹吉他教学";
        lesson6.cover = "video_img6";
        VideoLesson lesson7 = new VideoLesson();
        lesson7.lessonName = "双手练习技巧";
        lesson7.des = "手法练习";
        lesson7.tag = "video/吉他教学/双手练习技巧";
        lesson7.cover = "video_img7";
        video_list.add(lesson1);
        video_list.add(lesson2);
        video_list.add(lesson3);
        video_list.add(lesson4);
        video_list.add(lesson5);
        video_list.add(lesson6);
        video_list.add(lesson7);
        return video_list;
    }
}
