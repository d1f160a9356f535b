package com.braranor.bose.dataprovider.serverconfig.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(
   mv = {1, 9, 0},
   k = 1,
   xi = 48,
   d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0001\u0007B\u0005¢\u0006\u0002\u0010\u0002R\u0017\u0010\u0003\u001a\b\u0018\u00010\u0004R\u00020\u0000¢\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006¨\u0006\b"},
   d2 = {"Lcom/braranor/bose/dataprovider/serverconfig/model/ImageDetailModel;", "Lcom/braranor/bose/dataprovider/serverconfig/model/BaseDataModel;", "()V", "data", "Lcom/braranor/bose/dataprovider/serverconfig/model/ImageDetailModel$Data;", "getData", "()Lcom/braranor/bose/dataprovider/serverconfig/model/ImageDetailModel$Data;", "Data", "dataprovider_release"}
)
public final class ImageDetailModel extends BaseDataModel {
   @Nullable
   private ImageDetailModel.Data data;

   @Nullable
   public final ImageDetailModel.Data getData() {
      return this.data;
   }

   @Metadata(
      mv = {1, 9, 0},
      k = 1,
      xi = 48,
      d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\n\n\u0002\u0010\u000b\n\u0002\b\u001b\b\u0086\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0014\u0010\u000b\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u0006R\u0014\u0010\r\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\nR\u0014\u0010\u000f\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\nR\u0014\u0010\u0011\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0006R\u001a\u0010\u0012\u001a\u00020\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u0014\u0010\u0018\u001a\u00020\u0013X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u0015R\u0014\u0010\u001a\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\nR\u0014\u0010\u001c\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u001d\u0010\u0006R\u0014\u0010\u001e\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010\nR\u0014\u0010 \u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b!\u0010\u0006R\u0014\u0010\"\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b#\u0010\nR\u0014\u0010$\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b%\u0010\nR\u0014\u0010&\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b'\u0010\nR\u0014\u0010(\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b)\u0010\nR\u0014\u0010*\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b+\u0010\nR\u0014\u0010,\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b-\u0010\n\u00a8\u0006."},
      d2 = {"Lcom/braranor/bose/dataprovider/serverconfig/model/ImageDetailModel$Data;", "", "(Lcom/braranor/bose/dataprovider/serverconfig/model/ImageDetailModel;)V", "category", "", "getCategory", "()I", "createdAt", "", "getCreatedAt", "()Ljava/lang/String;", "id", "getId", "imgKey", "getImgKey", "imgMd5", "getImgMd5", "isDeleted", "like", "", "getLike", "()Z", "setLike", "(Z)V", "ownerIsVip", "getOwnerIsVip", "ownerPhoto", "getOwnerPhoto", "priority", "getPriority", "request", "getRequest", "status", "getStatus", "tag", "getTag", "taskId", "getTaskId", "uid", "getUid", "uidDist", "getUidDist", "uname", "getUname", "url", "getUrl", "dataprovider_release"}
   )
   public final class Data {
      private int category;
      @NotNull
      private final String createdAt;
      private int id;
      @NotNull
      private final String imgKey;
      @NotNull
      private final String imgMd5;
      private int isDeleted;
      private boolean like;
      private boolean ownerIsVip;
      @NotNull
      private final String ownerPhoto;
      private int priority;
      @NotNull
      private final String request;
      private int status;
      @NotNull
      private final String tag;
      @NotNull
      private final String taskId;
      @NotNull
      private final String uid;
      @NotNull
      private final String uidDist;
      @NotNull
      private final String uname;
      @NotNull
      private final String url;

      public Data() {
         this.taskId = "";
         this.url = "";
         this.imgKey = "";
         this.imgMd5 = "";
         this.tag = "";
         this.uid = "";
         this.uidDist = "";
         this.request = "";
         this.createdAt = "";
         this.uname = "";
         this.ownerPhoto = "";
      }

      public final int getCategory() {
         return this.category;
      }

      @NotNull
      public final String getCreatedAt() {
         return this.createdAt;
      }

      public final int getId() {
         return this.id;
      }

      @NotNull
      public final String getImgKey() {
         return this.imgKey;
      }

      @NotNull
      public final String getImgMd5() {
         return this.imgMd5;
      }

      public final boolean getOwnerIsVip() {
         return this.ownerIsVip;
      }

      @NotNull
      public final String getOwnerPhoto() {
         return this.ownerPhoto;
      }

      public final int getPriority() {
         return this.priority;
      }

      @NotNull
      public final String getRequest() {
         return this.request;
      }

      public final int getStatus() {
         return this.status;
      }

      @NotNull
      public final String getTag() {
         return this.tag;
      }

      @NotNull
      public final String getTaskId() {
         return this.taskId;
      }

      @NotNull
      public final String getUid() {
         return this.uid;
      }

      @NotNull
      public final String getUidDist() {
         return this.uidDist;
      }

      @NotNull
      public final String getUname() {
         return this.uname;
      }

      @NotNull
      public final String getUrl() {
         return this.url;
      }

      public final int isDeleted() {
         return this.isDeleted;
      }

      public final boolean getLike() {
         return this.like;
      }

      public final void setLike(boolean like) {
         this.like = like;
      }
   }
}
