package app.token;

import com.alibaba.fastjson.TypeReference;
import com.aliyun.alink.dm.model.ResponseModel;

// Keeps the generic type ResponseModel<String> for fastjson parsing.
class ResponseTypeReference extends TypeReference<ResponseModel<String>> {

    final CallbackHolder owner;

    /**
     * The type argument comes from the class declaration; the owner does not affect parsing.
     */
    ResponseTypeReference(CallbackHolder owner) {
        this.owner = owner;
    }


}
