/*
 * Carries every option for one image load in an object that can only be made through its Builder.
 * The Builder collects values with chained setters, build copies them all into a new config, and
 * the loader reads them back through the getters. Anything never set keeps Java's default of 0,
 * null or false. isImageRadius and isBlurImage read only a value above 0 as turning their feature
 * on.
 */
package com.jallanix.common.arch.imgaEngine.config;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jallanix.common.arch.imgaEngine.CacheStrategy;
import com.jess.arms.http.imageloader.ImageConfig;

import java.io.File;

/**
 * 图片加载配置，交给 CommonGlideImageLoaderStrategy 使用；用 {@link #builder()} 构建
 */
public class CommonImageConfigImpl extends ImageConfig {

    /**
     * drawableId, imageUri and imageFile are image sources alongside the inherited url, and
     * nothing here stops more than one of them being set.
     */
    private int drawableId;
    private Uri imageUri;
    private File imageFile;
    /**
     * A plain int whose values are defined by CacheStrategy; a builder that never sets it leaves
     * 0.
     */
    private int cacheStrategy;
    private int fallback;
    private int imageRadius;
    private int blurValue;
    private int resizeX;
    private int resizeY;
    private Drawable placeHolderDrawble;
    private BitmapTransformation transformation;
    /**
     * Holds the builder's array itself, not a copy, so later changes to that array show up here.
     */
    private ImageView[] imageViews;
    private DecodeFormat decodeFormate;
    private boolean isCrossFade;
    private boolean isCropCenter;
    private boolean isCropCircle;
    private boolean isFitCenter;
    private boolean isGif;
    private boolean isClearMemory;
    private boolean isClearDiskCache;

    /**
     * Copies every builder field, including url, imageView, placeholder and errorPic declared in
     * ImageConfig. A new option must be added to Builder, given a setter and copied here, or it
     * stays at its default.
     */
    private CommonImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.drawableId = builder.drawableId;
        this.imageUri = builder.imageUri;
        this.imageFile = builder.imageFile;
        this.cacheStrategy = builder.cacheStrategy;
        this.fallback = builder.fallback;
        this.imageRadius = builder.imageRadius;
        this.blurValue = builder.blurValue;
        this.resizeX = builder.resizeX;
        this.resizeY = builder.resizeY;
        this.placeHolderDrawble = builder.placeHolderDrawble;
        this.transformation = builder.transformation;
        this.imageViews = builder.imageViews;
        this.decodeFormate = builder.decodeFormate;
        this.isCrossFade = builder.isCrossFade;
        this.isCropCenter = builder.isCropCenter;
        this.isCropCircle = builder.isCropCircle;
        this.isFitCenter = builder.isFitCenter;
        this.isGif = builder.isGif;
        this.isClearMemory = builder.isClearMemory;
        this.isClearDiskCache = builder.isClearDiskCache;
    }

    /**
     * This is the only way to get a Builder, because both constructors are private.
     */
    public static Builder builder() {
        return new Builder();
    }

    public int getDrawableId() {
        return drawableId;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public File getImageFile() {
        return imageFile;
    }

    /**
     * @see CacheStrategy
     */
    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public int getFallback() {
        return fallback;
    }

    /**
     * Only positive radii count, so 0 and negative values both read as no rounding.
     */
    public boolean isImageRadius() {
        return imageRadius > 0;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    /**
     * Same rule as the radius: only positive values enable blur, even though BlurTransformation
     * would treat 0 as radius 1.
     */
    public boolean isBlurImage() {
        return blurValue > 0;
    }

    public int getBlurValue() {
        return blurValue;
    }

    public int getResizeX() {
        return resizeX;
    }

    public int getResizeY() {
        return resizeY;
    }

    public Drawable getPlaceHolderDrawble() {
        return placeHolderDrawble;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    /**
     * Null unless decodeFormate was called on the builder.
     */
    public DecodeFormat decodeFormate() {
        return decodeFormate;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isCropCenter() {
        return isCropCenter;
    }

    public boolean isCropCircle() {
        return isCropCircle;
    }

    public boolean isFitCenter() {
        return isFitCenter;
    }

    public boolean isGif() {
        return isGif;
    }

    public boolean isClearMemory() {
        return isClearMemory;
    }

    public boolean isClearDiskCache() {
        return isClearDiskCache;
    }

    /**
     * The Builder is mutable and unsynchronised. build may be called more than once, and every
     * config it makes shares the builder's object references, such as the Uri, File, Drawable,
     * transformation and view array.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private int drawableId;
        private Uri imageUri;
        private File imageFile;
        private int cacheStrategy;
        private int fallback;
        private int imageRadius;
        private int blurValue;
        private int resizeX;
        private int resizeY;
        private Drawable placeHolderDrawble;
        /**
         * Stored and passed on as is; nothing here combines it with blurValue or imageRadius.
         */
        private BitmapTransformation transformation;
        private ImageView[] imageViews;
        private DecodeFormat decodeFormate;
        private boolean isCrossFade;
        private boolean isCropCenter;
        private boolean isCropCircle;
        private boolean isFitCenter;
        private boolean isGif;
        private boolean isClearMemory;
        private boolean isClearDiskCache;

        /**
         * Private, so the only way to get an instance is builder().
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder imageFile(File imageFile) {
            this.imageFile = imageFile;
            return this;
        }

        public Builder drawableId(int drawableId) {
            this.drawableId = drawableId;
            return this;
        }

        /**
         * Sets the inherited single imageView; imageViews is a separate array field.
         */
        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * Because this is varargs, calling it with no views stores an empty array, while passing a
         * null array stores null.
         */
        public Builder imageViews(ImageView... imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * Both an int placeholder and a Drawable can be set. This class keeps both and does not
         * choose between them.
         */
        public Builder placeHolderDrawble(Drawable placeHolderDrawble) {
            this.placeHolderDrawble = placeHolderDrawble;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder fallback(int fallback) {
            this.fallback = fallback;
            return this;
        }

        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public Builder blurValue(int blurValue) {
            this.blurValue = blurValue;
            return this;
        }

        /**
         * Width and height are set together; leaving them unset keeps both at 0.
         */
        public Builder resize(int resizeX, int resizeY) {
            this.resizeX = resizeX;
            this.resizeY = resizeY;
            return this;
        }

        public Builder transformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public Builder decodeFormate(DecodeFormat decodeFormate) {
            this.decodeFormate = decodeFormate;
            return this;
        }

        /**
         * Each is-prefixed setter takes an explicit boolean, and each flag defaults to false.
         */
        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        public Builder isCropCenter(boolean isCropCenter) {
            this.isCropCenter = isCropCenter;
            return this;
        }

        public Builder isCropCircle(boolean isCropCircle) {
            this.isCropCircle = isCropCircle;
            return this;
        }

        public Builder isFitCenter(boolean isFitCenter) {
            this.isFitCenter = isFitCenter;
            return this;
        }

        public Builder isGif(boolean isGif) {
            this.isGif = isGif;
            return this;
        }

        /**
         * isClearMemory and isClearDiskCache only carry flags; this class clears nothing itself.
         */
        public Builder isClearMemory(boolean isClearMemory) {
            this.isClearMemory = isClearMemory;
            return this;
        }

        public Builder isClearDiskCache(boolean isClearDiskCache) {
            this.isClearDiskCache = isClearDiskCache;
            return this;
        }

        /**
         * There is no validation: a config with no source, or with both isCropCenter and
         * isFitCenter set, is built as given.
         */
        public CommonImageConfigImpl build() {
            return new CommonImageConfigImpl(this);
        }
    }
}
