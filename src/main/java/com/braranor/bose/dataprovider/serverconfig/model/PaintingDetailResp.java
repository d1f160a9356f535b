package com.braranor.bose.dataprovider.serverconfig.model;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(
   mv = {1, 9, 0},
   k = 1,
   xi = 48,
   d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003¢\u0006\u0002\u0010\u0004R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003¢\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006¨\u0006\u0007"},
   d2 = {"Lcom/braranor/bose/dataprovider/serverconfig/model/PaintingDetailResp;", "Lcom/braranor/bose/dataprovider/serverconfig/model/BaseDataModel;", "data", "Lcom/braranor/bose/dataprovider/serverconfig/model/OpusDetailModel;", "(Lcom/braranor/bose/dataprovider/serverconfig/model/OpusDetailModel;)V", "getData", "()Lcom/braranor/bose/dataprovider/serverconfig/model/OpusDetailModel;", "dataprovider_release"}
)
public final class PaintingDetailResp extends BaseDataModel {
   @Nullable
   private final OpusDetailModel data;

   public PaintingDetailResp(@Nullable OpusDetailModel data) {
      this.data = data;
   }

   @Nullable
   public final OpusDetailModel getData() {
      return this.data;
   }
}
