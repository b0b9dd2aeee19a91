package io.swagger.client.model;

/**
 * The answer of /login/mobile: the account's app to preview and its token, the same fields as a
 * scanned preview's answer (PreviewAuthResponseDto).
 */
public class ShopneyMobileLoginSuccessDto extends PreviewAuthResponseDto {
}
