package com.braranor.bose.dataprovider.serverconfig.model;

import kotlin.Metadata;

@Metadata(
   mv = {1, 9, 0},
   k = 1,
   xi = 48,
   d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006¨\u0006\u0007"},
   d2 = {"Lcom/braranor/bose/dataprovider/serverconfig/model/CommonBooleanResp;", "Lcom/braranor/bose/dataprovider/serverconfig/model/BaseDataModel;", "data", "", "(Z)V", "getData", "()Z", "dataprovider_release"}
)
public final class CommonBooleanResp extends BaseDataModel {
   private final boolean data;

   public CommonBooleanResp(boolean data) {
      this.data = data;
   }

   public final boolean getData() {
      return this.data;
   }
}
