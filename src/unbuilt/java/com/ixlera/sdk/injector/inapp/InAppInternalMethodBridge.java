/*
 * Routes a call named by a string, with its arguments as JSON text, to the SDK's promotions,
 * content and client APIs, and reports the outcome as text through a MethodCallback. callMethod
 * resolves the name to an IxleraMethod constant, parses the arguments into a map and stores both,
 * plus the callback, in instance fields. internalMethodCall then switches on that constant, checks
 * the keys its case needs and starts the matching SDK request. Completion listeners either
 * serialize the response to JSON or send a fixed {"isSuccess":true} body when the request returns
 * no data, and API failures pass the error body's message or "Unknown error" to onError. The
 * listeners read the callback field when they fire, so one instance should carry one call at a
 * time: a later callMethod replaces the fields that earlier pending requests report to.
 */
package com.ixlera.sdk.injector.inapp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.content.Content;
import com.ixlera.sdk.content.model.brickwork.BrickworksApiQuery;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.types.enums.IxleraMethod;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.promotions.Promotions;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionActivationOptions;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionsApiQuery;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-call state lives in fields rather than parameters, so internalMethodCall and every listener
 * it creates depend on callMethod having assigned all three fields first.
 */
public class InAppInternalMethodBridge {

    /**
     * Set from the method name by IxleraMethod.fromString. If that yields null, the switch on it
     * throws NullPointerException, and callMethod's catch reports this as "Unknown error: " plus
     * the exception message.
     */
    private IxleraMethod ixleraMethodName;

    /**
     * Parsed arguments, or null when the text was null, empty or not a parseable JSON object, so
     * each case checks for null or leaves that to a fromMap helper. Gson stores JSON numbers here
     * as Double, so {"uuid":5} reads back through String.valueOf as "5.0".
     */
    private HashMap<String, Object> argumentsMap;

    /**
     * Read by the anonymous listeners at the moment a request completes, not captured when the
     * request starts, so replacing it redirects results of requests still pending.
     */
    private MethodCallback callback;

    /**
     * Only exceptions thrown before a request is handed to the SDK reach the catch, such as a
     * failing name lookup or a throwing fromJson or fromMap helper. Failures of the request itself
     * arrive later through the ApiError listeners. The fields are assigned in the order name,
     * arguments, callback, so if resolving the name throws, the callback field still holds the
     * previous call's callback.
     */
    public void callMethod(final String methodName, final String arguments, final MethodCallback callback) {
        try {
            ixleraMethodName = IxleraMethod.fromString(methodName);
            argumentsMap = jsonStringToHashMap(arguments);
            this.callback = callback;
            internalMethodCall();
        } catch (Exception e) {
            // Uses the parameter, not the field, because the field may not have been assigned yet
            // when the failure happens early in the try block.
            callback.onError("Unknown error: " + e.getMessage());
        }
    }

    /**
     * Each case reads its own keys from argumentsMap and reports a missing or empty value at once
     * through onError. Otherwise it starts exactly one SDK request, whose listeners answer when it
     * completes. A constant without a case here matches nothing, so no callback fires for it.
     */
    private void internalMethodCall() {
        switch (ixleraMethodName) {

            // Both constants share one path, where the whole argument map serves as the promotions
            // query.
            case GET_PROMOTIONS_WITH_API_QUERY:
            case GET_PROMOTIONS:

                PromotionsApiQuery apiQuery;
                // An absent or empty map means no filters, so a default query is sent. Otherwise
                // the map is turned back into JSON text and parsed by PromotionsApiQuery.fromJson.
                // For example, {"page":2} arrives as the text {"page":2.0}, because Gson read the
                // number as a Double.
                if (argumentsMap != null && !argumentsMap.isEmpty()) {
                    apiQuery = PromotionsApiQuery.fromJson(new Gson().toJson(argumentsMap));
                } else {
                    apiQuery = new PromotionsApiQuery();
                }
                com.ixlera.sdk.promotions.Promotions.getPromotions(apiQuery)
                        .execute(new DataActionListener<PromotionResponse>() {
                                     @Override
                                     public void onDataAction(PromotionResponse promotionResponse) {
                                         // This response is serialized through the static
                                         // Promotions.toJson helper, while the other cases call
                                         // toJson on the response object itself.
                                         String responseToString = com.ixlera.sdk.promotions.Promotions.toJson(promotionResponse);
                                         if (callback != null) {
                                             callback.onSuccess(responseToString);
                                         }
                                     }
                                 },
                                new DataActionListener<ApiError>() {
                                    @Override
                                    public void onDataAction(ApiError apiError) {
                                        if (callback != null) {
                                            // When the ApiError carries no body, the fixed
                                            // "Unknown error" text is sent instead, so onError
                                            // still receives a message. Every error listener in
                                            // this switch repeats this pattern.
                                            if (apiError.getErrorBody() != null) {
                                                callback.onError(apiError.getErrorBody().getMessage());
                                            } else {
                                                callback.onError("Unknown error");
                                            }
                                        }
                                    }

                                });
                break;

            case GET_PROMOTION_BY_UUID:

                // Declared in switch-block scope, so later cases reuse this variable.
                // String.valueOf turns any JSON value into text: a number 7 becomes "7.0" and a
                // nested object becomes its map's toString form.
                String uuid = null;
                if (argumentsMap != null && argumentsMap.containsKey("uuid")) {
                    uuid = String.valueOf(argumentsMap.get("uuid"));
                }
                // Only a non-empty value reaches the API. A missing key or an empty string gets
                // the arguments error, and no request is made.
                if (uuid != null && !uuid.isEmpty()) {
                    com.ixlera.sdk.promotions.Promotions.getPromotionByUuid(uuid)
                            .execute(new DataActionListener<SinglePromotionResponse>() {
                                         @Override
                                         public void onDataAction(SinglePromotionResponse promotionResponse) {
                                             // The single-promotion response serializes itself,
                                             // and onSuccess receives that text unchanged.
                                             String responseToString = promotionResponse.toJson();
                                             if (callback != null) {
                                                 callback.onSuccess(responseToString);
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    callback.onError("Arguments did not match requirements. Please check your arguments");
                }
                break;

            case GET_PROMOTION_BY_CODE:

                // Same extraction as the uuid case, keyed by "code", with the same String.valueOf
                // conversion of non-string values.
                String code = null;
                if (argumentsMap != null && argumentsMap.containsKey("code")) {
                    code = String.valueOf(argumentsMap.get("code"));
                }
                // As with uuid, an empty or absent code is rejected locally before any SDK call.
                if (code != null && !code.isEmpty()) {
                    com.ixlera.sdk.promotions.Promotions.getPromotionByCode(code)
                            .execute(new DataActionListener<SinglePromotionResponse>() {
                                         @Override
                                         public void onDataAction(SinglePromotionResponse promotionResponse) {
                                             String responseToString = promotionResponse.toJson();
                                             if (callback != null) {
                                                 callback.onSuccess(responseToString);
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    callback.onError("Arguments did not match requirements. Please check your arguments");
                }
                break;

            case ACTIVATE_PROMOTION:

                // Any non-empty map is accepted here. Checking the required fields is left to
                // PromotionActivationOptions.fromJson, which receives the map re-serialized to
                // JSON text.
                if (argumentsMap != null && !argumentsMap.isEmpty()) {
                    PromotionActivationOptions promotionActivationOptions = PromotionActivationOptions.fromJson(new Gson().toJson(argumentsMap));
                    com.ixlera.sdk.promotions.Promotions.activatePromotion(promotionActivationOptions)
                            .execute(new DataActionListener<SinglePromotionResponse>() {
                                         @Override
                                         public void onDataAction(SinglePromotionResponse promotionResponse) {
                                             String responseToString = promotionResponse.toJson();
                                             if (callback != null) {
                                                 callback.onSuccess(responseToString);
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    callback.onError("Arguments did not match requirements. Please check your arguments");
                }
                break;

            case ACTIVATE_PROMOTION_BY_UUID:

                // uuid is already declared by an earlier case, but Java does not treat it as
                // assigned when control jumps straight to this label, so it is reset before it is
                // read.
                uuid = null;
                if (argumentsMap != null && argumentsMap.containsKey("uuid")) {
                    uuid = String.valueOf(argumentsMap.get("uuid"));
                }
                if (uuid != null && !uuid.isEmpty()) {
                    com.ixlera.sdk.promotions.Promotions.activatePromotionByUuid(uuid)
                            .execute(new ActionListener() {
                                         @Override
                                         public void onAction() {
                                             if (callback != null) {
                                                 callback.onSuccess(getSuccessResponse());
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    callback.onError("Arguments did not match requirements. Please check your arguments");
                }
                break;

            case ACTIVATE_PROMOTION_BY_CODE:

                // Reset for the same definite-assignment reason as uuid, because code was declared
                // in the GET_PROMOTION_BY_CODE case.
                code = null;
                if (argumentsMap != null && argumentsMap.containsKey("code")) {
                    code = String.valueOf(argumentsMap.get("code"));
                }
                if (code != null && !code.isEmpty()) {
                    // Like activation by uuid, this request returns no data, so onSuccess gets the
                    // fixed isSuccess body.
                    com.ixlera.sdk.promotions.Promotions.activatePromotionByCode(code)
                            .execute(new ActionListener() {
                                         @Override
                                         public void onAction() {
                                             if (callback != null) {
                                                 callback.onSuccess(getSuccessResponse());
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    callback.onError("Arguments did not match requirements. Please check your arguments");
                }
                break;

            case DEACTIVATE_PROMOTION_BY_UUID:

                // Mirrors ACTIVATE_PROMOTION_BY_UUID, with the same key check and fixed success
                // body, but calls deactivatePromotionByUuid.
                uuid = null;
                if (argumentsMap != null && argumentsMap.containsKey("uuid")) {
                    uuid = String.valueOf(argumentsMap.get("uuid"));
                }
                if (uuid != null && !uuid.isEmpty()) {
                    com.ixlera.sdk.promotions.Promotions.deactivatePromotionByUuid(uuid)
                            .execute(new ActionListener() {
                                         @Override
                                         public void onAction() {
                                             if (callback != null) {
                                                 callback.onSuccess(getSuccessResponse());
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    callback.onError("Arguments did not match requirements. Please check your arguments");
                }
                break;

            case DEACTIVATE_PROMOTION_BY_CODE:

                // Mirrors ACTIVATE_PROMOTION_BY_CODE, but ends in deactivatePromotionByCode.
                code = null;
                if (argumentsMap != null && argumentsMap.containsKey("code")) {
                    code = String.valueOf(argumentsMap.get("code"));
                }
                if (code != null && !code.isEmpty()) {
                    com.ixlera.sdk.promotions.Promotions.deactivatePromotionByCode(code)
                            .execute(new ActionListener() {
                                         @Override
                                         public void onAction() {
                                             if (callback != null) {
                                                 callback.onSuccess(getSuccessResponse());
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    // In this case the validation error is sent only when a callback is present.
                    if (callback != null) {
                        callback.onError("Arguments did not match requirements. Please check your arguments");
                    }
                }
                break;

            case ACTIVATE_PROMOTIONS_IN_BATCH:

                // uuid is reused here to hold the identifiers as JSON text, not a single promotion
                // uuid.
                uuid = null;
                if (argumentsMap != null && argumentsMap.containsKey("identifiers")) {
                    // A parsed JSON array or object is written back to JSON text. A JSON string
                    // whose contents are themselves JSON passes through unchanged.
                    Object identifiersValue = argumentsMap.get("identifiers");
                    uuid = identifiersValue instanceof String ? (String) identifiersValue : new Gson().toJson(identifiersValue);
                }
                // The JSON text is parsed by PromotionIdentifier.fromJson before the request
                // starts. If that parse throws, the exception rises to callMethod's catch and is
                // reported as "Unknown error: " plus its message.
                if (uuid != null && !uuid.isEmpty()) {
                    List<PromotionIdentifier> identifiers = PromotionIdentifier.fromJson(uuid);
                    // The batch call returns no data, so success is the fixed isSuccess body for
                    // the whole list, with no result per identifier.
                    com.ixlera.sdk.promotions.Promotions.activatePromotionsBatch(identifiers)
                            .execute(new ActionListener() {
                                         @Override
                                         public void onAction() {
                                             if (callback != null) {
                                                 callback.onSuccess(getSuccessResponse());
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    callback.onError("Arguments did not match requirements. Please check your arguments");
                }
                break;

            case DEACTIVATE_PROMOTIONS_IN_BATCH:

                // Same identifiers handling as the batch activation case, including reuse of the
                // uuid variable, but it ends in deactivatePromotionsBatch.
                uuid = null;
                if (argumentsMap != null && argumentsMap.containsKey("identifiers")) {
                    Object identifiersValue = argumentsMap.get("identifiers");
                    uuid = identifiersValue instanceof String ? (String) identifiersValue : new Gson().toJson(identifiersValue);
                }
                if (uuid != null && !uuid.isEmpty()) {
                    List<PromotionIdentifier> identifiers = PromotionIdentifier.fromJson(uuid);
                    com.ixlera.sdk.promotions.Promotions.deactivatePromotionsBatch(identifiers)
                            .execute(new ActionListener() {
                                         @Override
                                         public void onAction() {
                                             if (callback != null) {
                                                 callback.onSuccess(getSuccessResponse());
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    callback.onError("Arguments did not match requirements. Please check your arguments");
                }
                break;

            case GET_OR_ASSIGN_VOUCHER_CODES:

                String poolUuid = null;
                // poolUuid is declared here and reset in ASSIGN_VOUCHER_CODE below. It goes
                // through the same String.valueOf conversion and non-empty check as uuid and code.
                if (argumentsMap != null && argumentsMap.containsKey("poolUuid")) {
                    poolUuid = String.valueOf(argumentsMap.get("poolUuid"));
                }
                if (poolUuid != null && !poolUuid.isEmpty()) {
                    // getOrAssignVoucher and assignVoucherCode below receive the same checked pool
                    // id and both return an AssignVoucherResponse. The two cases differ only in
                    // which SDK method is called.
                    com.ixlera.sdk.promotions.Promotions.getOrAssignVoucher(poolUuid)
                            .execute(new DataActionListener<AssignVoucherResponse>() {
                                         @Override
                                         public void onDataAction(AssignVoucherResponse assignVoucherResponse) {
                                             String responseToString = assignVoucherResponse.toJson();
                                             if (callback != null) {
                                                 callback.onSuccess(responseToString);
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    callback.onError("Arguments did not match requirements. Please check your arguments");
                }
                break;

            case ASSIGN_VOUCHER_CODE:

                // Reset before use because this case can be entered directly, skipping the
                // declaration's branch above.
                poolUuid = null;
                if (argumentsMap != null && argumentsMap.containsKey("poolUuid")) {
                    poolUuid = String.valueOf(argumentsMap.get("poolUuid"));
                }
                if (poolUuid != null && !poolUuid.isEmpty()) {
                    com.ixlera.sdk.promotions.Promotions.assignVoucherCode(poolUuid)
                            .execute(new DataActionListener<AssignVoucherResponse>() {
                                         @Override
                                         public void onDataAction(AssignVoucherResponse assignVoucherResponse) {
                                             String responseToString = assignVoucherResponse.toJson();
                                             if (callback != null) {
                                                 callback.onSuccess(responseToString);
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    callback.onError("Arguments did not match requirements. Please check your arguments");
                }
                break;

            case GET_ASSIGNED_VOUCHER_CODES:

                // Takes no arguments, so argumentsMap is never read and any passed values are
                // ignored.
                com.ixlera.sdk.promotions.Promotions.getAssignedVoucherCodes()
                        .execute(new DataActionListener<VoucherCodesResponse>() {
                                     @Override
                                     public void onDataAction(VoucherCodesResponse voucherCodesResponse) {
                                         String responseToString = voucherCodesResponse.toJson();
                                         if (callback != null) {
                                             callback.onSuccess(responseToString);
                                         }
                                     }
                                 },
                                new DataActionListener<ApiError>() {
                                    @Override
                                    public void onDataAction(ApiError apiError) {
                                        if (callback != null) {
                                            if (apiError.getErrorBody() != null) {
                                                callback.onError(apiError.getErrorBody().getMessage());
                                            } else {
                                                callback.onError("Unknown error");
                                            }
                                        }
                                    }
                                });
                break;

            case GET_RECOMMENDATIONS:

                // The slug comes from a helper that reads the raw map, which is null when the
                // argument text did not parse.
                String slugName = RecommendationApiQuery.extractSlugFromMap(argumentsMap);

                if (slugName != null && !slugName.isEmpty()) {
                    RecommendationApiQuery query = null;
                    // Building the query can throw for malformed values. The break inside the
                    // catch leaves the whole switch, so no request is made after the error is
                    // reported.
                    try {
                        query = RecommendationApiQuery.fromMap(argumentsMap);
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onError("Failed to process query parameters: " + e.getMessage());
                        }
                        break;
                    }

                    // The slug is passed alongside the query object rather than inside it.
                    Content.getRecommendationsV2(slugName, query)
                            .execute(new DataActionListener<RecommendationResponse>() {
                                         @Override
                                         public void onDataAction(RecommendationResponse recommendationResponse) {
                                             String responseToString = recommendationResponse.toJson();
                                             if (callback != null) {
                                                 callback.onSuccess(responseToString);
                                             }
                                         }
                                     },
                                    new DataActionListener<ApiError>() {
                                        @Override
                                        public void onDataAction(ApiError apiError) {
                                            if (callback != null) {
                                                if (apiError.getErrorBody() != null) {
                                                    callback.onError(apiError.getErrorBody().getMessage());
                                                } else {
                                                    callback.onError("Unknown error");
                                                }
                                            }
                                        }
                                    });
                } else {
                    if (callback != null) {
                        // A missing slug is reported before fromMap runs, so query parsing errors
                        // appear only once a slug is present.
                        callback.onError("SlugName parameter is missing or empty");
                    }
                }
                break;

            case GENERATE_DOCUMENT:
                // fromMap decides whether the arguments are usable. A null result is the only
                // failure signal checked here, and it is reported as a missing slug.
                DocumentApiQuery documentQuery = DocumentApiQuery.fromMap(argumentsMap);

                if (documentQuery != null) {
                    Content.generateDocument(documentQuery).execute(new DataActionListener<Document>() {
                                                                        @Override
                                                                        public void onDataAction(Document document) {
                                                                            String responseToString = document.toJson();
                                                                            if (callback != null) {
                                                                                callback.onSuccess(responseToString);
                                                                            }
                                                                        }
                                                                    },
                            new DataActionListener<ApiError>() {
                                @Override
                                public void onDataAction(ApiError apiError) {
                                    if (callback != null) {
                                        if (apiError.getErrorBody() != null) {
                                            callback.onError(apiError.getErrorBody().getMessage());
                                        } else {
                                            callback.onError("Unknown error");
                                        }
                                    }
                                }
                            });
                } else {
                    if (callback != null) {
                        callback.onError("Slug parameter must be provided");
                    }
                }
                break;

            case GENERATE_SCREENVIEW:

                // slugName was declared in the recommendations case and is reset here for definite
                // assignment. parameters stays null unless a usable object is found.
                slugName = null;
                Map<String, Object> parameters = null;

                if (argumentsMap != null) {
                    if (argumentsMap.containsKey("feedSlug")) {
                        // Converted with String.valueOf, so a non-string JSON value becomes text
                        // such as "3.0" and still counts as a slug.
                        slugName = String.valueOf(argumentsMap.get("feedSlug"));
                    }

                    // params is used only when it is a JSON object, which Gson parses into a Map;
                    // an array or string is ignored. For example,
                    // {"feedSlug":"home","params":{"a":"b"}} takes the query path, while
                    // "params":"x" or "params":{} takes the slug-only call.
                    if (argumentsMap.containsKey("params") && argumentsMap.get("params") instanceof Map) {
                        // The unchecked cast holds because Gson parses every JSON object key as a
                        // String. The copy gives this case its own map.
                        parameters = new HashMap<>((Map<? extends String, ?>) argumentsMap.get("params"));
                    }
                }

                if (slugName != null && !slugName.isEmpty()) {
                    IDataApiCall<ScreenView> screenViewCall;

                    // Only a non-empty parameter map needs ScreenViewApiQuery. An empty map is
                    // treated the same as no parameters.
                    if (parameters != null && !parameters.isEmpty()) {
                        try {
                            ScreenViewApiQuery screenViewApiQuery = new ScreenViewApiQuery(slugName);
                            // The query receives its own copy, separate from the local parameters
                            // map.
                            screenViewApiQuery.setParams(new HashMap<>(parameters));

                            screenViewCall = Content.generateScreenView(screenViewApiQuery);
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onError("Failed to create ScreenViewApiQuery: " + e.getMessage());
                            }
                            break;
                        }
                    } else {
                        screenViewCall = Content.generateScreenView(slugName);
                    }

                    // Both branches produce an IDataApiCall<ScreenView>, so one listener pair
                    // serves either path.
                    screenViewCall.execute(new DataActionListener<ScreenView>() {
                                               @Override
                                               public void onDataAction(ScreenView screenView) {
                                                   String responseToString = screenView.toJson();
                                                   if (callback != null) {
                                                       callback.onSuccess(responseToString);
                                                   }
                                               }
                                           },
                            new DataActionListener<ApiError>() {
                                @Override
                                public void onDataAction(ApiError apiError) {
                                    if (callback != null) {
                                        if (apiError.getErrorBody() != null) {
                                            callback.onError(apiError.getErrorBody().getMessage());
                                        } else {
                                            callback.onError("Unknown error");
                                        }
                                    }
                                }
                            });
                } else {
                    if (callback != null) {
                        // Reached when feedSlug is absent, empty, or argumentsMap is null.
                        callback.onError("feedSlug parameter must be provided");
                    }
                }
                break;

            case GENERATE_BRICKWORKS:
                // fromMap decides validity. A null query is reported as a missing SchemaSlug.
                BrickworksApiQuery brickworksQuery = BrickworksApiQuery.fromMap(argumentsMap);

                if (brickworksQuery != null) {
                    // The result is typed Object, so generic Gson serialization produces the JSON
                    // instead of a toJson method on a model type.
                    Content.generateBrickworks(brickworksQuery).execute(new DataActionListener<Object>() {
                                                                            @Override
                                                                            public void onDataAction(Object brickworks) {
                                                                                // Convert the object to JSON
                                                                                String responseToString = new Gson().toJson(brickworks);
                                                                                if (callback != null) {
                                                                                    callback.onSuccess(responseToString);
                                                                                }
                                                                            }
                                                                        },
                            new DataActionListener<ApiError>() {
                                @Override
                                public void onDataAction(ApiError apiError) {
                                    if (callback != null) {
                                        if (apiError.getErrorBody() != null) {
                                            callback.onError(apiError.getErrorBody().getMessage());
                                        } else {
                                            callback.onError("Unknown error");
                                        }
                                    }
                                }
                            });
                } else {
                    if (callback != null) {
                        callback.onError("SchemaSlug parameter must be provided");
                    }
                }
                break;

            case GET_UUID:
                // Answered synchronously from Client, with no network request and no listeners. A
                // non-empty id is wrapped as {"uuid":"..."}, so the caller receives a JSON object
                // like the other cases return.
                String clientUuid = Client.getUuid();
                if (clientUuid != null && !clientUuid.isEmpty()) {
                    HashMap<String, String> jsonMap = new HashMap<>();
                    jsonMap.put("uuid", clientUuid);
                    String slug = new Gson().toJson(jsonMap);

                    if (callback != null) {
                        callback.onSuccess(slug);
                    }
                } else {
                    if (callback != null) {
                        // A null or empty client id is treated as a failure rather than being sent
                        // as an empty value.
                        callback.onError("Failed to get client UUID");
                    }
                }
                break;

            // Reached when fromString maps the name to UNKNOWN. The message shows that constant,
            // not the original string passed to callMethod.
            case UNKNOWN:
                if (callback != null) {
                    callback.onError("Unknown method: " + ixleraMethodName);
                }
                break;
        }
    }

    /**
     * Gson returns null for null or empty text. Malformed JSON, a top-level array or a key
     * repeated after a non-null value throws; here the stack trace is printed and null is
     * returned, so callers see only a null map, never an exception.
     */
    private HashMap<String, Object> jsonStringToHashMap(String argumentsJson) {
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the generic HashMap<String, Object> type at
            // runtime, so Gson builds that map type. Inside it, nested objects become maps, arrays
            // become lists and numbers become Double.
            java.lang.reflect.Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            HashMap<String, Object> argumentsMap = gson.fromJson(argumentsJson, type);
            return argumentsMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fixed body for the SDK calls that report success through an ActionListener carrying no data.
     */
    private String getSuccessResponse() {
        return ("{\"isSuccess\":true}");
    }

    /**
     * Results arrive in onSuccess as JSON text, and failures arrive in onError as plain messages.
     * A pending request invokes whichever callback the bridge holds when it finishes.
     */
    public interface MethodCallback {
        void onSuccess(String message);

        void onError(String message);
    }
}
