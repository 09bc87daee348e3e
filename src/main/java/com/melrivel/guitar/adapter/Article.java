/*
 * Holds a fixed catalogue of tutorial entries as plain value objects, each with a title, a page
 * link, a cover image address, a short tag and a category label. The static factory builds fifteen
 * instances, writing their private fields directly because the class has no setters or
 * field-taking constructor, and returns them in a new ArrayList. Outside code can only read
 * entries through the getters. HomeAdapter casts list models to this type and shows imageUrl,
 * title, category and tag. Nothing is fetched at runtime, so changing the catalogue means editing
 * the factory body.
 */
package com.melrivel.guitar.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields can be assigned only inside this class, so to callers every instance returned by
 * getTutorials is read-only. A plain new Article() from elsewhere has every field null.
 */
public class Article {
    /**
     * Headline text; HomeAdapter puts it in the R.id.title view. Each of the fifteen entries has a
     * different title.
     */
    private String title;
    /**
     * Address of the full article page. Each entry has a different link, so it is the one field
     * that tells entries apart without relying on the title.
     */
    private String link;
    /**
     * Remote cover image address, loaded by Glide in HomeAdapter with a placeholder shown until
     * the download finishes.
     */
    private String imageUrl;
    /**
     * Short label that HomeAdapter shows in the R.id.des view. Several entries share a tag, so it
     * cannot be used as a key.
     */
    private String tag;
    /**
     * Grouping label that HomeAdapter shows in the R.id.type view. Values repeat across entries,
     * and nothing here sorts or filters by them.
     */
    private String category;

    /**
     * Each call allocates fifteen new objects and a new list, so a caller may sort, trim or extend
     * the result without affecting later calls. All five fields are set on every entry, so none of
     * the getters returns null for these objects.
     */
    public static List<Article> getTutorials () {
        Article article1 = new Article();
        article1.title = "【吉他教学入门】吉他入门练习谱例！";
        article1.link = "https://mp.weixin.qq.com/s/uBccptUlR8ktqNJkko3Crw";
        article1.imageUrl = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2639962266,2011638043&fm=26&gp=0.jpg";
        article1.tag = "练习谱例";
        article1.category = "吉他入门";

        Article article2 = new Article();
        article2.title = "【吉他入门教学】扫弦节奏型简单教程！";
        article2.link = "https://mp.weixin.qq.com/s/BgjsOi-lildgDRBC04T0Hg";
        article2.imageUrl = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2977963223,121135889&fm=26&gp=0.jpg";
        article2.tag = "扫弦节奏";
        article2.category = "入门教学";

        Article article3 = new Article();
        article3.title = "如何又快又准调弦？原来这么简单！";
        article3.link = "https://mp.weixin.qq.com/s/gq778puKt4G4WtsGEdoBrA";
        article3.imageUrl = "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1655606108,3032486960&fm=26&gp=0.jpg";
        article3.tag = "调弦教程";
        article3.category = "吉他技巧";

        Article article4 = new Article();
        article4.title = "节奏与节拍之理论与练习";
        article4.link = "https://mp.weixin.qq.com/s/yL1eBnF_1MskYBStX9dMvA";
        article4.imageUrl = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3366373004,3213116340&fm=26&gp=0.jpg";
        article4.tag = "乐理知识";
        article4.category = "吉他乐理";

        Article article5 = new Article();
        article5.title = "[吉他入门教学]快速掌握吉他弹唱的常用和弦！";
        article5.link = "https://mp.weixin.qq.com/s/5cC2btpcgxZn54pcjGfQ8g";
        article5.imageUrl = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=238963456,1794901231&fm=26&gp=0.jpg";
        article5.tag = "常用和弦";
        article5.category = "吉他技巧";

        Article article6 = new Article();
        article6.title = "掌握吉他音阶指型的方法，受益终身！";
        article6.link = "https://mp.weixin.qq.com/s/9H1vmJK5s2ITwfqJHlUHEg";
        article6.imageUrl = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2185220033,1262260032&fm=26&gp=0.jpg";
        article6.tag = "吉他音阶";
        article6.category = "吉他技巧";

        Article article7 = new Article();
        article7.title = "吉他教学之和弦配置的技巧！";
        article7.link = "https://mp.weixin.qq.com/s/3Qvrjw9wGgwkceqwMc2PsQ";
        article7.imageUrl = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2646650039,1264178115&fm=26&gp=0.jpg";
        article7.tag = "和弦知识";
        article7.category = "吉他基础";

        Article article8 = new Article();
        article8.title = "吉他教学 ： 三分弹七分唱，民谣弹唱如何练好！";
        article8.link = "https://mp.weixin.qq.com/s/1r_jzW8INiSprKc9pHUc4g";
        article8.imageUrl = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1370424028,2174142564&fm=26&gp=0.jpg";
        article8.tag = "吉他弹唱";
        article8.category = "吉他基础";

        Article article9 = new Article();
        article9.title = "吉他教学日志：艰难的四天";
        article9.link = "https://mp.weixin.qq.com/s/34RI8PtyBZl2JIzauBEj-g";
        article9.imageUrl = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3905462835,1762463817&fm=26&gp=0.jpg";
        article9.tag = "吉他知识";
        article9.category = "学习记录";

        Article article10 = new Article();
        article10.title = "李华老师吉他教学：音频、文字及曲谱分享";
        article10.link = "https://mp.weixin.qq.com/s/oJF775p-kmiX-TDd0MXhHg";
        article10.imageUrl = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3163411812,2954922181&fm=26&gp=0.jpg";
        article10.tag = "干货文章";
        article10.category = "吉他知识";

        Article article11 = new Article();
        article11.title = "最快的学琴方式：慢练";
        article11.link = "https://mp.weixin.qq.com/s/BpE-u9QIguyXjjGdyTybfw";
        article11.imageUrl = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3656757745,1086831684&fm=26&gp=0.jpg";
        article11.tag = "吉他教学";
        article11.category = "技巧文章";

        Article article12 = new Article();
        article12.title = "吉他入门零基础教学";
        article12.link = "https://mp.weixin.qq.com/s/dRvmzBJLMPqa6MG54OAyRQ";
        article12.imageUrl = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1314804162,855620399&fm=26&gp=0.jpg";
        article12.tag = "吉他入门";
        article12.category = "吉他知识";

        Article article13 = new Article();
        article13.title = "给吉他初学者的四个建议";
        article13.link = "https://mp.weixin.qq.com/s/y-tr-T0rcbE4lJtzkjO7Fg";
        article13.imageUrl = "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3362630969,1992340589&fm=26&gp=0.jpg";
        article13.tag = "吉他知识";
        article13.category = "干货集锦";

        Article article14 = new Article();
        article14.title = "木吉他教学分享|《我要爱慕你》";
        article14.link = "https://mp.weixin.qq.com/s/um5NX2LxAqSTjpobu04sgg";
        article14.imageUrl = "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=385857767,980991769&fm=26&gp=0.jpg";
        article14.tag = "吉他弹唱";
        article14.category = "干货分享";

        Article article15 = new Article();
        article15.title = "吉他教学小技巧：自然泛音的演奏";
        article15.link = "https://mp.weixin.qq.com/s/um4uLkKgvJb9_2G7RxdhEw";
        article15.imageUrl = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3908841280,3406101164&fm=26&gp=0.jpg";
        article15.tag = "吉他技巧";
        article15.category = "泛音";

        // The order of these add calls, article1 through article15, is the order a list view shows
        // them in. An entry that is built above but not added here is dropped and never reaches
        // any caller.
        List<Article> list = new ArrayList<>();
        list.add(article1);
        list.add(article2);
        list.add(article3);
        list.add(article4);
        list.add(article5);
        list.add(article6);
        list.add(article7);
        list.add(article8);
        list.add(article9);
        list.add(article10);
        list.add(article11);
        list.add(article12);
        list.add(article13);
        list.add(article14);
        list.add(article15);
        return list;
    }

    /**
     * Returns the stored address unchanged. Glide receives it as is, so it must be a complete
     * loadable URL.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Shown in the type slot of the home cell, even though the slot's id differs from the field
     * name.
     */
    public String getCategory() {
        return category;
    }

    /**
     * Headline text; it is not truncated or formatted here.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Not read by either adapter in this package. It gives the destination page for an entry.
     */
    public String getLink() {
        return link;
    }

    /**
     * Shown in the description slot of the home cell, not the type slot.
     */
    public String getTag() {
        return tag;
    }
}
