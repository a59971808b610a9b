/*
 * Maps a file path to display and upload metadata by looking at its extension. DateType
 * lower-cases the text after the last dot, cuts it at the first hyphen, then runs an if-else
 * chain. The chain picks a large and a small drawable, a ResourceType, a ResourceUsedType and an
 * integer post type, with a link-style OTHER result for anything unmatched. The file name after
 * the last slash becomes the title. Each call packs everything into a new DateTypeBean, and the
 * title passes through a static field that every call overwrites.
 */
package com.jallanix.common.utils;

import com.jallanix.common.R;
import com.jallanix.common.bean.DateTypeBean;

public final class ResourceTypeUtils {
    /**
     * Written by each DateType call before being copied into the bean, so after a call it holds
     * the title of the most recent path.
     */
    private static String title;

    /**
     * Concrete format reported in the bean. The chain below resolves "jpeg" to JPG, and one shared
     * branch tells XLS and XLSX apart.
     */
    public enum ResourceType {
        JPG, PNG, GIF, BMP, JPEG,
        MP4, MTS, MOV,
        MP3,
        EXCEL, XLSX, XLS, XML,
        PPT, PPTX,
        PDF,
        DOC,DOCX,WORD,
        OTHER
    }
    /**
     * Broad category reported in the bean: pictures, video, MUSIC (mp3 only), DOCUMENT for office
     * and pdf formats, or OTHER for anything unmatched.
     */
    public static enum ResourceUsedType{
        PICTURE,DOCUMENT,VIDEO,MUSIC,OTHER;
    }

    /**
     * The path must contain a dot. With none, lastIndexOf returns -1 and substring(-1) throws
     * StringIndexOutOfBoundsException. Matching looks only at the extension and ignores its case,
     * so "Report.PDF" and "report.pdf" give the same result.
     */
    public static DateTypeBean DateType(String filePath) {
        int placeholderImage;
        int smallPlaceHolderImage;
        ResourceType resourceType;
        DateTypeBean dateTypeBean = new DateTypeBean();
        // The dot is kept here, so "/sdcard/clip.MP4-720" gives ".MP4-720". The next line drops
        // the dot and lower-cases it to "mp4-720".
        String postfix = filePath.substring(filePath.lastIndexOf("."));
        String resourceSuffix = postfix.substring(1).toLowerCase();
        // Default post type. Only the picture branches leave it unchanged; every other branch
        // overwrites it.
        int postType = 1;

        ResourceUsedType resourceUsedType;
        // Keeps only what comes before the first hyphen, so "mp4-720" becomes "mp4" and matches
        // the video branch. A suffix that starts with a hyphen becomes empty and falls through to
        // OTHER.
        if(resourceSuffix.contains("-")){
            resourceSuffix = resourceSuffix.split("-")[0];
        }
        // Everything after the last slash becomes the title, so "/sdcard/clip.MP4-720" yields
        // "clip.MP4-720" with its case and hyphen part kept. A path with no slash is used whole.
        if (filePath.indexOf("/") != -1) {
            title = filePath.substring(filePath.lastIndexOf("/", filePath.length())).substring(1);
        } else {
            title = filePath;
        }

        // The picture formats share both drawables and keep post type 1; they differ only in
        // ResourceType.
        if (resourceSuffix.equals("jpg")) {
            placeholderImage = R.drawable.icon_file_image_large;
            smallPlaceHolderImage = R.drawable.course_icon_jpg;
            resourceType = ResourceType.JPG;

            resourceUsedType = ResourceUsedType.PICTURE;
        } else if (resourceSuffix.equals("png")) {
            placeholderImage = R.drawable.icon_file_image_large;
            smallPlaceHolderImage = R.drawable.course_icon_jpg;
            resourceType = ResourceType.PNG;
            resourceUsedType = ResourceUsedType.PICTURE;
        } else if (resourceSuffix.equals("jpeg")) {
            placeholderImage = R.drawable.icon_file_image_large;
            smallPlaceHolderImage = R.drawable.course_icon_jpg;
            // A "jpeg" file is reported as ResourceType.JPG, while the suffix stored in the bean
            // stays "jpeg".
            resourceType = ResourceType.JPG;
            resourceUsedType = ResourceUsedType.PICTURE;
        } else if (resourceSuffix.equals("gif")) {
            placeholderImage = R.drawable.icon_file_image_large;
            smallPlaceHolderImage = R.drawable.course_icon_jpg;
            resourceType = ResourceType.GIF;
            resourceUsedType = ResourceUsedType.PICTURE;
        } else if (resourceSuffix.equals("bmp")) {
            placeholderImage = R.drawable.icon_file_image_large;
            smallPlaceHolderImage = R.drawable.course_icon_jpg;
            resourceType = ResourceType.BMP;
            resourceUsedType = ResourceUsedType.PICTURE;
        } else if (resourceSuffix.equals("mp4")) {
            placeholderImage = R.drawable.icon_file_mp4_large;
            smallPlaceHolderImage = R.drawable.course_icon_video;
            resourceType = ResourceType.MP4;
            resourceUsedType = ResourceUsedType.VIDEO;
            // The video formats and mp3 all use post type 2, though mp3 gets its own drawables and
            // the MUSIC category.
            postType = 2;
        } else if (resourceSuffix.equals("mts")) {
            placeholderImage = R.drawable.icon_file_mp4_large;
            smallPlaceHolderImage = R.drawable.course_icon_video;
            resourceType = ResourceType.MTS;
            postType = 2;
            resourceUsedType = ResourceUsedType.VIDEO;
        } else if (resourceSuffix.equals("mov")) {
            placeholderImage = R.drawable.icon_file_mp4_large;
            smallPlaceHolderImage = R.drawable.course_icon_video;
            resourceType = ResourceType.MOV;
            postType = 2;
            resourceUsedType = ResourceUsedType.VIDEO;
        } else if (resourceSuffix.equals("mp3")) {
            placeholderImage = R.drawable.icon_file_mp3_large;
            smallPlaceHolderImage = R.drawable.course_icon_mp3;
            resourceType = ResourceType.MP3;
            postType = 2;
            resourceUsedType = ResourceUsedType.MUSIC;
        } else if (resourceSuffix.equals("excel")) {
            placeholderImage = R.drawable.icon_file_excel_large;
            smallPlaceHolderImage = R.drawable.course_icon_excle;
            resourceType = ResourceType.EXCEL;
            // The spreadsheet-style suffixes, xml included, share post type 7 and the same pair of
            // drawables.
            postType = 7;
            resourceUsedType = ResourceUsedType.DOCUMENT;
        } else if (resourceSuffix.equals("xlsx") || resourceSuffix.equals("xls")) {
            placeholderImage = R.drawable.icon_file_excel_large;
            smallPlaceHolderImage = R.drawable.course_icon_excle;
            // One branch covers both suffixes, and this ternary picks XLS for "xls" and XLSX
            // otherwise.
            resourceType = resourceSuffix.equals("xls") ? ResourceType.XLS : ResourceType.XLSX;
            postType = 7;
            resourceUsedType = ResourceUsedType.DOCUMENT;
        } else if (resourceSuffix.equals("xml")) {
            placeholderImage = R.drawable.icon_file_excel_large;
            smallPlaceHolderImage = R.drawable.course_icon_excle;
            resourceType = ResourceType.XML;
            postType = 7;
            resourceUsedType = ResourceUsedType.DOCUMENT;
        } else if (resourceSuffix.equals("ppt")) {
            placeholderImage = R.drawable.icon_file_ppt_large;
            smallPlaceHolderImage = R.drawable.course_icon_ppt;
            resourceType = ResourceType.PPT;
            // Presentations use post type 3, pdf uses 5 and the word-processing suffixes use 6,
            // all in the DOCUMENT category.
            postType = 3;
            resourceUsedType = ResourceUsedType.DOCUMENT;
        } else if (resourceSuffix.equals("pptx")) {
            placeholderImage = R.drawable.icon_file_ppt_large;
            smallPlaceHolderImage = R.drawable.course_icon_ppt;
            resourceType = ResourceType.PPTX;
            postType = 3;
            resourceUsedType = ResourceUsedType.DOCUMENT;
        } else if (resourceSuffix.equals("pdf")) {
            placeholderImage = R.drawable.icon_file_pdf_large;
            smallPlaceHolderImage = R.drawable.course_icon_pdf;
            resourceType = ResourceType.PDF;
            postType = 5;
            resourceUsedType = ResourceUsedType.DOCUMENT;
        }else if(resourceSuffix.equals("doc")){
            placeholderImage = R.drawable.icon_file_word_large;
            smallPlaceHolderImage = R.drawable.course_icon_word;
            resourceType = ResourceType.DOC;
            postType = 6;
            resourceUsedType = ResourceUsedType.DOCUMENT;
        }else if(resourceSuffix.equals("docx")){
            placeholderImage = R.drawable.icon_file_word_large;
            smallPlaceHolderImage = R.drawable.course_icon_word;
            resourceType = ResourceType.DOCX;
            postType = 6;
            resourceUsedType = ResourceUsedType.DOCUMENT;
        }else if(resourceSuffix.equals("word")){
            placeholderImage = R.drawable.icon_file_word_large;
            smallPlaceHolderImage = R.drawable.course_icon_word;
            resourceType = ResourceType.WORD;
            postType = 6;
            resourceUsedType = ResourceUsedType.DOCUMENT;
        } else {
            // Fallback for any unlisted suffix, an empty one included. It uses the link-style
            // drawables, OTHER for both enums and post type 8.
            placeholderImage = R.drawable.icon_file_link_large;
            smallPlaceHolderImage = R.drawable.course_icon_http;
            resourceType = ResourceType.OTHER;
            postType = 8;
            resourceUsedType = ResourceUsedType.OTHER;
        }
        dateTypeBean.setType(resourceType);
        dateTypeBean.setBigPlaceholderImage(placeholderImage);
        dateTypeBean.setSmallPlaceHolderImage(smallPlaceHolderImage);
        // The stored suffix is the lower-cased, hyphen-trimmed extension without its dot, not the
        // text as it appeared in the path.
        dateTypeBean.setSuffix(resourceSuffix);
        dateTypeBean.setUseType(resourceUsedType);
        dateTypeBean.setTitle(title);
        dateTypeBean.setPostType(postType);
        // A fresh bean is returned on each call, so a caller can keep or change it without
        // affecting the results of later calls.
        return dateTypeBean;
    }


}
