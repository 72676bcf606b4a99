/*
 * Works on H.264 and H.265 byte-stream data in three independent ways. findNalEnd scans chunks for
 * the next 0,0,1 start code and carries partial matches across chunk boundaries in a caller-owned
 * three-element flag array. parseSps reads an H.265 sequence parameter set, and parseSubsetSps
 * reads an H.264 one, into H265SpsData or SpsData. Both walk the fields strictly in bitstream
 * order through a NalBitReader. unescapeRbsp removes emulation prevention bytes in place, using
 * the static escapePositions scratch array while holding LOCK.
 */
package app.codec;

import i7.NalBitReader;

import java.util.Arrays;

import app.dialog2.ColorCodes;

import q5.Diagnostics;

public abstract class NalUtil {

  /** Four initial bytes that should precede each NAL unit when represented in a byte stream. */
  public static final byte[] NAL_START_CODE = new byte[] {0, 0, 0, 1};

  /** Mappings from {@code aspect_ratio_idc} to sample aspect ratio values. */
  public static final float[] ASPECT_RATIO_IDC_VALUES =
      new float[] {
        1f,
        1f,
        12f / 11f,
        10f / 11f,
        16f / 11f,
        40f / 33f,
        24f / 11f,
        20f / 11f,
        32f / 11f,
        80f / 33f,
        18f / 11f,
        15f / 11f,
        64f / 33f,
        160f / 99f,
        4f / 3f,
        3f / 2f,
        2f
      };

  /**
   * Scratch list of offsets where each 0,0,3 sequence begins, filled and read by unescapeRbsp. It
   * grows by doubling and persists between calls, so its length only ever increases.
   */
  public static int[] escapePositions = new int[10];

  /** Guards {@link #escapePositions}. */
  public static final Object LOCK = new Object();

  /**
   * Clears the carried partial-match state. findNalEnd calls this each time it reports a start
   * code, so stale prefix flags cannot produce a second report for the same bytes.
   */
  public static void resetFlags(boolean[] flags) {
    flags[0] = false;
    flags[1] = false;
    flags[2] = false;
  }

  /**
   * Returns the offset of the first byte of the next start code for the range [valueLimit,
   * chunkLimit), or chunkLimit when none is found. flags carries state from the previous call:
   * flags[0] means that data ended in 0,0,1, flags[1] means it ended in 0,0, and flags[2] means it
   * ended in 0. The result can therefore lie up to three bytes before valueLimit. Callers must
   * pass the same array for consecutive chunks of one stream.
   */
  public static int findNalEnd(byte[] chunkData, int valueLimit, int chunkLimit, boolean[] flags) {
    int remainingCount = chunkLimit - valueLimit;
    Diagnostics.checkArgument(remainingCount >= 0);
    // An empty range reports nothing and leaves the flags as they were, so a later non-empty chunk
    // can still complete a pending match.
    if (remainingCount == 0) {
      return chunkLimit;
    }

    // Check for NAL units crossing relevant boundaries.
    if (flags[0]) {
      resetFlags(flags);
      // The previous data ended with a whole start code that the scan below could not report,
      // because the scan never tests a code ending on the last byte. That code began three bytes
      // before this range.
      return valueLimit - 3;
    } else if (remainingCount > 1 && flags[1] && chunkData[valueLimit] == 1) {
      // NAL unit found, crossing the second pair of bytes.
      resetFlags(flags);
      // The previous data ended 0,0 and this range opens with 1, so the code started two bytes
      // back.
      return valueLimit - 2;
    } else if (remainingCount > 2
        && flags[2]
        && chunkData[valueLimit] == 0
        && chunkData[valueLimit + 1] == 1) {
      // NAL unit found, crossing the third pair of bytes.
      resetFlags(flags);
      // The previous data ended with 0 and this range opens 0,1, so the code started one byte
      // back.
      return valueLimit - 1;
    }

    // Search in the data for the next NAL unit.
    int limit = chunkLimit - 1;
    // Tests the last byte of a candidate code every three bytes. If that byte is neither 0 nor 1,
    // no 0,0,1 window containing it can match, so all three windows through it are skipped at
    // once. Example: for bytes 5,0,0,1,7 starting at 0, i=2 holds 0 but the window 5,0,0 fails,
    // then i=3 holds 1 and the window starting at 1 matches, so the result is 1.
    for (int i = valueLimit + 2; i < limit; i += 3) {
      if ((chunkData[i] & 0xFE) != 0) {
        // This byte is neither 0 nor 1, so no start code can overlap it.
        continue;
      }
      int position = i - 2;
      if (chunkData[position] == 0 && chunkData[i - 1] == 0 && chunkData[i] == 1) {
        resetFlags(flags);
        return position;
      }
      // Together with the loop's +3, this advances a single byte, so the window ending at i+1 is
      // tested next.
      i -= 2;
    }

    // NAL unit not found. Flag whether remaining bytes match a prefix, then exit.
    flags[0] = remainingCount > 2 ? chunkData[limit - 2] == 0 && chunkData[limit - 1] == 0 && chunkData[limit] == 1
         : remainingCount == 2 ? flags[2] && chunkData[limit - 1] == 0 && chunkData[limit] == 1
         : flags[1] && chunkData[limit] == 1;
    // Flags are recomputed in the order 0, 1, 2 because the short-range cases read the previous
    // call's flags[1] and flags[2] before those are overwritten. Example: if the previous chunk
    // ended 0,0 and this range is just the byte 1, flags[0] becomes true and the next call returns
    // three bytes before its start.
    flags[1] = remainingCount > 1 ? chunkData[limit - 1] == 0 && chunkData[limit] == 0
         : flags[2] && chunkData[limit] == 0;
    // flags[2] depends only on the final byte, so it is always safe to set last.
    flags[2] = chunkData[limit] == 0;
    return chunkLimit;
  }

  /**
   * Reads an H.265 SPS from chunkData[dataOffset, dataLimit) and keeps the profile, level, bit
   * depths, cropped picture size, pixel aspect ratio and colour fields. Every unused field is
   * still read or skipped with its exact bit length, because a single miscounted bit shifts all
   * later values.
   */
  public static H265SpsData parseSps(int dataOffset, int dataLimit, byte[] chunkData) {
    // H.265 NAL headers are two bytes long.
    NalBitReader data = new NalBitReader(chunkData, dataOffset + 2 /* skip the NAL unit header */, dataLimit);
    data.skipBits(4); // sps_video_parameter_set_id
    int spsMaxSubLayersMinus1 = data.readBits(3);
    // sps_temporal_id_nesting_flag.
    data.skipBit();
    // profile_tier_level (1, spsMaxSubLayersMinus1)
    int generalProfileSpace = data.readBits(2);
    boolean generalTierFlag = data.readBit();
    int generalProfileIdc = data.readBits(5);
    int generalProfileCompatibilityFlags = 0;
    // The i-th flag read lands in bit i, so the first flag in the stream is bit 0 of the mask.
    for (int i = 0; i < 32; i++) {
      if (data.readBit()) {
        generalProfileCompatibilityFlags |= (1 << i);
      }
    }
    int generalConstraintsFlags[] = new int[6];
    for (int i = 0; i < 6; i++) {
      generalConstraintsFlags[i] = data.readBits(8);
    }
    int generalLevelIdc = data.readBits(8);
    int toSkip = 0;
    for (int i = 0; i < spsMaxSubLayersMinus1; i++) {
      if (data.readBit()) {
        // sub_layer_profile_present_flag[i]
        toSkip += 89;
      }
      if (data.readBit()) {
        // sub_layer_level_present_flag[i]
        toSkip += 8;
      }
    }
    // All sub-layer presence flags are read first. Then the accumulated sub-layer payload and the
    // two-bit alignment entries are skipped. Nothing is read between these two skips, so their
    // order does not change where the reader ends up. Example: spsMaxSubLayersMinus1 = 2 reads
    // four flag bits and skips (8 - 2) * 2 = 12 alignment bits.
    data.skipBits(toSkip);
    // With no extra sub-layers, neither flags nor alignment bits are present.
    if (spsMaxSubLayersMinus1 > 0) {
      data.skipBits((8 - spsMaxSubLayersMinus1) * 2);
    }
    data.readUnsignedExpGolomb(); // sps_seq_parameter_set_id
    int chromaFormatIdc = data.readUnsignedExpGolomb();
    if (chromaFormatIdc == 3) {
      data.skipBit(); // separate_colour_plane_flag
    }
    int picWidthInLumaSamples = data.readUnsignedExpGolomb();
    int picHeightInLumaSamples = data.readUnsignedExpGolomb();
    int widthDenominator = 1;
    int heightDenominator = 1;
    if (data.readBit()) { // conformance_window_flag
      int confWinLeftOffset = data.readUnsignedExpGolomb();
      int confWinRightOffset = data.readUnsignedExpGolomb();
      int confWinTopOffset = data.readUnsignedExpGolomb();
      int confWinBottomOffset = data.readUnsignedExpGolomb();
      // Conformance window offsets count chroma samples, so they are scaled by the chroma
      // subsampling factor. Example: a 1920x1088 picture in 4:2:0 with a bottom offset of 4 ends
      // up 1088 - 4 * 2 = 1080 high.
      switch (chromaFormatIdc) {
        case 1: // 4:2:0
          widthDenominator = 2;
          heightDenominator = 2;
          break;
        case 2: // 4:2:2
          widthDenominator = 2;
          break;
        default:
          // 0: 4:0:0
          // 3: 4:4:4
          break;
      }
      picWidthInLumaSamples -= (confWinLeftOffset + confWinRightOffset) * widthDenominator;
      picHeightInLumaSamples -= (confWinTopOffset + confWinBottomOffset) * heightDenominator;
    }
    int bitDepthLumaMinus8 = data.readUnsignedExpGolomb();
    int bitDepthChromaMinus8 = data.readUnsignedExpGolomb();
    int log2MaxPicOrderCntLsbMinus4 = data.readUnsignedExpGolomb();

    // This holds the first sub-layer index whose ordering triple follows. It is 0 when the bit is
    // set; otherwise only the highest sub-layer's triple is present and the loop runs once.
    int spsSubLayerOrderingInfoPresentFlag = data.readBit() ? 0 : spsMaxSubLayersMinus1;
    for (int i = spsSubLayerOrderingInfoPresentFlag; i <= spsMaxSubLayersMinus1; i++) {
      data.readUnsignedExpGolomb(); // sps_max_dec_pic_buffering_minus1[i]
      data.readUnsignedExpGolomb(); // sps_max_num_reorder_pics[i]
      data.readUnsignedExpGolomb(); // sps_max_latency_increase_plus1[i]
    }

    data.readUnsignedExpGolomb(); // log2_min_luma_coding_block_size_minus3
    data.readUnsignedExpGolomb(); // log2_diff_max_min_luma_coding_block_size
    data.readUnsignedExpGolomb(); // log2_min_luma_transform_block_size_minus2
    data.readUnsignedExpGolomb(); // log2_diff_max_min_luma_transform_block_size
    data.readUnsignedExpGolomb(); // max_transform_hierarchy_depth_inter
    data.readUnsignedExpGolomb(); // max_transform_hierarchy_depth_intra

    // spsScalingListEnabledFlag
    if (data.readBit() && data.readBit()) { // sps_scaling_list_data_present_flag
      // Skip scaling list.
      for (int sizeId = 0; sizeId < 4; sizeId++) {
        // The second bit of the condition above is read only when the first is set, through the
        // short-circuit &&. For sizeId 3, matrixId steps by 3 and visits only 0 and 3, so the last
        // size has two lists.
        for (int matrixId = 0; matrixId < 6; matrixId += (sizeId == 3) ? 3 : 1) {
          // scaling_list_pred_mode_flag[sizeId][matrixId]
          if (!data.readBit()) {
            data.readUnsignedExpGolomb(); // scaling_list_pred_matrix_id_delta[sizeId][matrixId]
          } else {
            // Example values: sizeId 0 gives 16 coefficients, and sizeIds 1 to 3 are capped at 64.
            int coefNum = Math.min(64, 1 << (4 + (sizeId << 1)));
            if (sizeId > 1) {
              // Only the two largest sizes carry a separate DC coefficient.
              data.readSignedExpGolomb(); // scaling_list_dc_coef_minus8[sizeId - 2][matrixId]
            }
            for (int i = 0; i < coefNum; i++) {
              data.readSignedExpGolomb(); // scaling_list_delta_coef
            }
          }
        }
      }
    }

    data.skipBits(2); // amp_enabled_flag (1), sample_adaptive_offset_enabled_flag (1)
    if (data.readBit()) { // pcm_enabled_flag
      data.skipBits(8); // pcm_sample_bit_depth_luma_minus1 (4), pcm_sample_bit_depth_chroma_minus1 (4)
      data.readUnsignedExpGolomb(); // log2_min_pcm_luma_coding_block_size_minus3
      data.readUnsignedExpGolomb(); // log2_diff_max_min_pcm_luma_coding_block_size
      data.skipBit(); // pcm_loop_filter_disabled_flag
    }

    // num_short_term_ref_pic_sets
    int rpsToProcess = data.readUnsignedExpGolomb();
    // The previous set's negative POC deltas, stored in decreasing order such as -1, -3.
    // listEntryS1 holds the positive deltas in increasing order. The -1 counts are read only when
    // rpsIdx > 0, and by then an earlier iteration has replaced them.
    int[] listEntryS0 = new int[0];
    int[] listEntryS1 = new int[0];
    int numNegativePics = -1;
    int numPositivePics = -1;
    for (int rpsIdx = 0; rpsIdx < rpsToProcess; rpsIdx++) {
      int newNumNegativePics;
      // The first set is never predicted, and the short-circuit keeps its prediction bit from
      // being read.
      if (rpsIdx != 0 && data.readBit()) { // inter_ref_pic_set_prediction_flag
        // used has one slot per previous delta, plus a final slot at numDeltaFlag for deltaRps
        // itself. Negatives sit at index j and positives at numNegativePics + j.
        int numDeltaFlag = numNegativePics + numPositivePics;
        // A sign bit of 1 makes the delta negative. Example: sign 1 with abs_delta_rps_minus1 = 2
        // gives -3.
        int deltaRps = (1 - (data.readBit() ? 1 : 0) * 2) * (data.readUnsignedExpGolomb() + 1); // delta_rps_sign (1), abs_delta_rps_minus1
        boolean[] used = new boolean[numDeltaFlag + 1];
        for (int j = 0; j <= numDeltaFlag; j++) {
          if (!data.readBit()) { // used_by_curr_pic_flag[j]
            used[j] = data.readBit(); // use_delta_flag[j]
          } else {
            used[j] = true;
          }
        }
        int[] listEntryS0D = new int[numDeltaFlag + 1];
        int[] listEntryS1D = new int[numDeltaFlag + 1];
        newNumNegativePics = 0;
        // The new negative list is built in decreasing order: previous positives from last to
        // first, then deltaRps, then previous negatives in order, each shifted by deltaRps and
        // kept only if negative and used. Example: with S0 = {-1}, S1 = {2}, deltaRps = -1 and
        // every entry used, the new S0 is {-1, -2} and the new S1 is {1}.
        for (int j = numPositivePics - 1; j >= 0; j--) {
          int deltaVal = listEntryS1[j] + deltaRps;
          if (deltaVal < 0 && used[numNegativePics + j]) {
            listEntryS0D[newNumNegativePics] = deltaVal;
            newNumNegativePics++;
          }
        }
        if (deltaRps < 0 && used[numDeltaFlag]) {
          listEntryS0D[newNumNegativePics] = deltaRps;
          newNumNegativePics++;
        }
        for (int j = 0; j < numNegativePics; j++) {
          int deltaVal = listEntryS0[j] + deltaRps;
          if (deltaVal < 0 && used[j]) {
            listEntryS0D[newNumNegativePics] = deltaVal;
            newNumNegativePics++;
          }
        }
        // The trimmed negatives are held aside because the positive pass below still reads the old
        // listEntryS0. Assigning it earlier would shift already-shifted values.
        int[] trimmedS0 = Arrays.copyOf(listEntryS0D, newNumNegativePics);
        int newNumPositivePics = 0;
        for (int j = numNegativePics - 1; j >= 0; j--) {
          int deltaVal = listEntryS0[j] + deltaRps;
          if (deltaVal > 0 && used[j]) {
            listEntryS1D[newNumPositivePics] = deltaVal;
            newNumPositivePics++;
          }
        }
        if (deltaRps > 0 && used[numDeltaFlag]) {
          listEntryS1D[newNumPositivePics] = deltaRps;
          newNumPositivePics++;
        }
        for (int j = 0; j < numPositivePics; j++) {
          int deltaVal = listEntryS1[j] + deltaRps;
          if (deltaVal > 0 && used[numNegativePics + j]) {
            listEntryS1D[newNumPositivePics] = deltaVal;
            newNumPositivePics++;
          }
        }
        listEntryS1 = Arrays.copyOf(listEntryS1D, newNumPositivePics);
        listEntryS0 = trimmedS0;
        numPositivePics = newNumPositivePics;
      } else {
        // Explicitly coded set: each stored delta accumulates on the previous one.
        newNumNegativePics = data.readUnsignedExpGolomb(); // num_negative_pics[rpsIdx]
        numPositivePics = data.readUnsignedExpGolomb(); // num_positive_pics[rpsIdx]
        listEntryS0 = new int[newNumNegativePics];
        // Example: delta_poc_s0_minus1 values 0 then 1 give -1 then -3.
        for (int j = 0; j < newNumNegativePics; j++) {
          // delta_poc_s0_minus1[rpsIdx][j]
          listEntryS0[j] = (j > 0 ? listEntryS0[j - 1] : 0) - (data.readUnsignedExpGolomb() + 1);
          data.skipBit(); // used_by_curr_pic_s0_flag[rpsIdx][j]
        }
        listEntryS1 = new int[numPositivePics];
        // Example: delta_poc_s1_minus1 values 0 then 1 give 1 then 3.
        for (int j = 0; j < numPositivePics; j++) {
          int previous = j > 0 ? listEntryS1[j - 1] : 0;
          // delta_poc_s1_minus1[rpsIdx][j]
          listEntryS1[j] = data.readUnsignedExpGolomb() + 1 + previous;
          data.skipBit(); // used_by_curr_pic_s1_flag[rpsIdx][j]
        }
      }
      // Kept for the next set's prediction; both branches set newNumNegativePics.
      numNegativePics = newNumNegativePics;
    }
    if (data.readBit()) { // long_term_ref_pics_present_flag
      int maxNumLongTermRefPicSps = data.readUnsignedExpGolomb() /* num_long_term_ref_pics_sps */;
      // Each entry is an LSB field of log2MaxPicOrderCntLsbMinus4 + 4 bits plus one flag bit.
      // Example: a value of 4 skips 9 bits per entry.
      for (int i = 0; i < maxNumLongTermRefPicSps; i++) {
        // lt_ref_pic_poc_lsb_sps[i], used_by_curr_pic_lt_sps_flag[i]
        data.skipBits(log2MaxPicOrderCntLsbMinus4 + 5);
      }
    }
    data.skipBits(2); // sps_temporal_mvp_enabled_flag (1), strong_intra_smoothing_enabled_flag (1)
    float pixelWidthHeightRatio = 1f;
    int colorSpace = -1;
    // colorRange stays 2 when a signal type block is present without the full-range bit, becomes 1
    // with it, and becomes -1 when no such block exists. colorTransfer has no initializer; each
    // branch below assigns it before the return.
    int colorRange = 2;
    int colorTransfer;
    if (data.readBit()) { // vui_parameters_present_flag
      if (data.readBit()) { // aspect_ratio_info_present_flag
        int aspectRatioIdc = data.readBits(8); // aspect_ratio_idc
        // 255 means an explicit ratio follows. A zero width or height leaves the ratio at 1.
        if (aspectRatioIdc == 255) {
          int sarWidth = data.readBits(16); // sar_width
          int sarHeight = data.readBits(16); // sar_height
          if (sarWidth != 0 && sarHeight != 0) {
            pixelWidthHeightRatio = (float) sarWidth / sarHeight;
          }
        } else if (aspectRatioIdc < ASPECT_RATIO_IDC_VALUES.length) {
          pixelWidthHeightRatio = ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
        } else {
          // An index past the table is only logged, through Diagnostics.logWarning with the tag
          // NalUnitUtil, and the ratio stays 1.
          HashMixer.failUnexpected(aspectRatioIdc, "Unexpected aspect_ratio_idc value: ", "NalUnitUtil");
        }
      }
      if (data.readBit()) { // overscan_info_present_flag
        data.skipBit(); // overscan_appropriate_flag
      }
      if (data.readBit()) { // video_signal_type_present_flag
        data.skipBits(3); // video_format (3)
        if (data.readBit()) { // video_full_range_flag
          colorRange = 1;
        }
        if (data.readBit()) { // colour_description_present_flag
          int colourPrimaries = data.readBits(8);
          int transferCharacteristics = data.readBits(8);
          data.skipBits(8); // matrix_coeffs
          // Only the results of the ColorCodes lookups are kept; matrix coefficients are skipped.
          colorSpace = ColorCodes.colorSpaceFromPrimaries(colourPrimaries);
          colorTransfer = ColorCodes.colorTransferFromCharacteristics(transferCharacteristics);
        } else {
          colorTransfer = -1;
        }
      } else {
        colorRange = -1;
        colorTransfer = -1;
      }
      if (data.readBit()) { // chroma_loc_info_present_flag
        data.readUnsignedExpGolomb(); // chroma_sample_loc_type_top_field
        data.readUnsignedExpGolomb(); // chroma_sample_loc_type_bottom_field
      }
      data.skipBit(); // neutral_chroma_indication_flag
      if (data.readBit()) { // field_seq_flag
        // Each coded picture is one field, so the reported height is doubled.
        picHeightInLumaSamples *= 2;
      }
    } else {
      colorTransfer = -1;
      colorRange = -1;
    }

    return new H265SpsData( generalProfileSpace, generalTierFlag, generalProfileIdc, generalProfileCompatibilityFlags,
        bitDepthLumaMinus8, bitDepthChromaMinus8, generalConstraintsFlags, generalLevelIdc,
        picWidthInLumaSamples, picHeightInLumaSamples, pixelWidthHeightRatio,
        colorSpace, colorRange, colorTransfer);
  }

  /**
   * Parses the sequence parameter set NAL unit between the given offsets.
   *
   * @param nalOffset Start offset of the NAL unit.
   * @param nalLimit End offset (exclusive) of the NAL unit.
   * @param data The array from which NAL unit data will be read.
   */
  public static SpsData parseSubsetSps(int nalOffset, int nalLimit, byte[] data) {
    // Reads an H.264 SPS from data[nalOffset, nalLimit) and returns sizes, bit depths, picture
    // order fields, aspect ratio and colour fields in an SpsData. Fields that are not kept are
    // still consumed in stream order. The H.264 NAL header is one byte.
    NalBitReader subsetSpsBitArray =
        new NalBitReader(data, nalOffset + 1 /* skip the NAL unit header */, nalLimit);

    int subsetSpsProfileIdc =
        subsetSpsBitArray.readBits(8);
    int subsetSpsConstraintFlagsAndReservedZero2Bits = subsetSpsBitArray.readBits(8);
    int subsetSpsLevelIdc = subsetSpsBitArray.readBits(8);
    int subsetSpsId = subsetSpsBitArray.readUnsignedExpGolomb();
    boolean subsetSpsSeparateColorPlaneFlag = false;
    int subsetSpsChromaFormatIdc = 1; // default chroma_format_idc == 1
    int subsetSpsBitDepthLumaMinus8 = 0;
    int subsetSpsBitDepthChromaMinus8 = 0;
    // Only these profile_idc values carry chroma format, bit depth and scaling matrix fields.
    // Other profiles keep the defaults above: chroma format 1 and both bit depth offsets 0.
    if (subsetSpsProfileIdc == 100
        || subsetSpsProfileIdc == 110
        || subsetSpsProfileIdc == 122
        || subsetSpsProfileIdc == 244
        || subsetSpsProfileIdc == 44
        || subsetSpsProfileIdc == 83
        || subsetSpsProfileIdc == 86
        || subsetSpsProfileIdc == 118
        || subsetSpsProfileIdc == 128
        || subsetSpsProfileIdc == 138) {
      subsetSpsChromaFormatIdc = subsetSpsBitArray.readUnsignedExpGolomb();
      if (subsetSpsChromaFormatIdc == 3) {
        subsetSpsSeparateColorPlaneFlag = subsetSpsBitArray.readBit();
      }
      subsetSpsBitDepthLumaMinus8 = subsetSpsBitArray.readUnsignedExpGolomb();
      subsetSpsBitDepthChromaMinus8 = subsetSpsBitArray.readUnsignedExpGolomb();
      // qpprime_y_zero_transform_bypass_flag
      subsetSpsBitArray.skipBit();
      boolean subsetSpsSeqScalingMatrixPresentFlag = subsetSpsBitArray.readBit();
      if (subsetSpsSeqScalingMatrixPresentFlag) {
        // There are 8 lists, or 12 when chroma_format_idc is 3.
        int limit = (subsetSpsChromaFormatIdc != 3) ? 8 : 12;
        for (int i = 0; i < limit; i++) {
          boolean seqScalingListPresentFlag = subsetSpsBitArray.readBit();
          if (seqScalingListPresentFlag) {
            // The first six lists have 16 entries and the rest have 64.
            int sizeOfScalingList = i < 6 ? 16 : 64;
            int lastScale = 8;
            int nextScale = 8;
            // Deltas are read only while nextScale is non-zero; after it reaches 0, the remaining
            // entries reuse lastScale and consume no bits. Adding 256 before % keeps the result in
            // 0 to 255 whenever lastScale + deltaScale is at least -256. Example: lastScale 8 with
            // a delta of -8 gives 0 and stops the reading.
            for (int j = 0; j < sizeOfScalingList; j++) {
              if (nextScale != 0) {
                int deltaScale = subsetSpsBitArray.readSignedExpGolomb();
                nextScale = (lastScale + deltaScale + 256) % 256;
              }
              lastScale = (nextScale == 0) ? lastScale : nextScale;
            }
          }
        }
      }
    }
    // log2_max_frame_num_minus4 + 4
    int subsetSpsLog2MaxFrameNum = subsetSpsBitArray.readUnsignedExpGolomb() + 4;
    // pic_order_cnt_type
    int subsetSpsPocType = subsetSpsBitArray.readUnsignedExpGolomb();
    int subsetSpsLog2MaxPicOrderCntLsb = 0;
    boolean subsetSpsDeltaPicOrderAlwaysZeroFlag = false;
    // pic_order_cnt_type 2 has no extra fields, so both outputs keep their defaults.
    if (subsetSpsPocType == 0) {
      // log2_max_pic_order_cnt_lsb_minus4 + 4
      subsetSpsLog2MaxPicOrderCntLsb = subsetSpsBitArray.readUnsignedExpGolomb() + 4;
    } else if (subsetSpsPocType == 1) {
      subsetSpsDeltaPicOrderAlwaysZeroFlag = subsetSpsBitArray.readBit();
      // offset_for_non_ref_pic (se_v) + offset_for_top_to_bottom_field (se_v)
      subsetSpsBitArray.readSignedExpGolomb();
      subsetSpsBitArray.readSignedExpGolomb();
      long repeatedFrameGroupLength = subsetSpsBitArray.readUnsignedExpGolomb();
      for (int i = 0; i < repeatedFrameGroupLength; i++) {
        // offset_for_ref_frame
        subsetSpsBitArray.readUnsignedExpGolomb();
      }
    }
    // max_num_ref_frames
    subsetSpsBitArray.readUnsignedExpGolomb();
    // gaps_in_frame_num_value_allowed_flag
    subsetSpsBitArray.skipBit();

    int subsetSpsPicWidthInMbs = subsetSpsBitArray.readUnsignedExpGolomb() + 1;
    int subsetSpsPicHeightInMapUnits = subsetSpsBitArray.readUnsignedExpGolomb() + 1;
    boolean subsetSpsFrameMbsOnlyFlag = subsetSpsBitArray.readBit();
    // Without frame_mbs_only each map unit covers two macroblock rows. Example: 34 map units give
    // 68 macroblock rows.
    int frameHeightInMbs = (2 - (subsetSpsFrameMbsOnlyFlag ? 1 : 0)) * subsetSpsPicHeightInMapUnits;
    if (!subsetSpsFrameMbsOnlyFlag) {
      // mb_adaptive_frame_field_flag
      subsetSpsBitArray.skipBit();
    }
    // direct_8x8_inference_flag
    subsetSpsBitArray.skipBit();
    // Each macroblock spans 16 luma samples in both directions.
    int frameWidth = subsetSpsPicWidthInMbs * 16;
    int frameHeight = frameHeightInMbs * 16;
    int subsetSpsFrameCroppingFlag = subsetSpsBitArray.readBit() ? 1 : 0;
    if (subsetSpsFrameCroppingFlag == 1) {
      int cropLeft = subsetSpsBitArray.readUnsignedExpGolomb();
      int cropRight = subsetSpsBitArray.readUnsignedExpGolomb();
      int cropTop = subsetSpsBitArray.readUnsignedExpGolomb();
      int cropBottom = subsetSpsBitArray.readUnsignedExpGolomb();
      int cropUnitX, cropUnitY;
      // Crop offsets use chroma units, and vertically they are doubled when fields may be coded.
      // Monochrome crops in single luma columns.
      if (subsetSpsChromaFormatIdc == 0) {
        cropUnitX = 1;
        cropUnitY = 2 - (subsetSpsFrameMbsOnlyFlag ? 1 : 0);
      } else {
        int subWidthC = (subsetSpsChromaFormatIdc == 3) ? 1 : 2;
        int subHeightC = (subsetSpsChromaFormatIdc == 1) ? 2 : 1;
        cropUnitX = subWidthC;
        cropUnitY = subHeightC * (2 - (subsetSpsFrameMbsOnlyFlag ? 1 : 0));
      }
      // Example: 120 x 68 macroblocks give 1920x1088, and a bottom crop of 4 in progressive 4:2:0
      // (unit 2) leaves 1080.
      frameWidth -= (cropLeft + cropRight) * cropUnitX;
      frameHeight -= (cropTop + cropBottom) * cropUnitY;
    }

    float subsetSpsPixelWidthHeightRatio = 1;
    int subsetSpsColorSpace = -1;
    // Here colorTransfer stays -1 unless a colour description is present; colorRange follows the
    // same 2, 1 and -1 rule as parseSps.
    int subsetSpsColorRange = 2;
    int subsetSpsColorTransfer = -1;

    boolean subsetSpsVuiParametersPresentFlag = subsetSpsBitArray.readBit();
    if (subsetSpsVuiParametersPresentFlag) { // vui_parameters_present_flag
      if (subsetSpsBitArray.readBit()) { // aspect_ratio_info_present_flag
        int subsetSpsAspectRatioIdc = subsetSpsBitArray.readBits(8);
        if (subsetSpsAspectRatioIdc == 255) {
          int sarWidth = subsetSpsBitArray.readBits(16);
          int sarHeight = subsetSpsBitArray.readBits(16);
          if (sarWidth != 0 && sarHeight != 0) {
            subsetSpsPixelWidthHeightRatio = (float) sarWidth / sarHeight;
          }
        } else if (subsetSpsAspectRatioIdc < ASPECT_RATIO_IDC_VALUES.length) {
          subsetSpsPixelWidthHeightRatio = ASPECT_RATIO_IDC_VALUES[subsetSpsAspectRatioIdc];
        } else {
          HashMixer.failUnexpected(subsetSpsAspectRatioIdc,  "Unexpected aspect_ratio_idc value: ", "NalUnitUtil");
        }
      }
      boolean subsetSpsOverscanInfoPresentFlag = subsetSpsBitArray.readBit();
      if (subsetSpsOverscanInfoPresentFlag) { // overscan_info_present_flag
        subsetSpsBitArray.skipBit(); // overscan_appropriate_flag
      }
      boolean subsetSpsVideoSignalTypePresentFlag = subsetSpsBitArray.readBit();
      if (subsetSpsVideoSignalTypePresentFlag) { // video_signal_type_present_flag
        subsetSpsBitArray.skipBits(3); // video_format
        if (subsetSpsBitArray.readBit()) { // video_full_range_flag
          subsetSpsColorRange = 1;
        }
        boolean subsetSpsColourDescriptionPresentFlag = subsetSpsBitArray.readBit();
        if (subsetSpsColourDescriptionPresentFlag) { // colour_description_present_flag
          int colourPrimaries = subsetSpsBitArray.readBits(8); // colour_primaries
          int transferCharacteristics = subsetSpsBitArray.readBits(8); // transfer_characteristics
          subsetSpsBitArray.skipBits(8); // matrix_coefficients
          subsetSpsColorSpace = ColorCodes.colorSpaceFromPrimaries(colourPrimaries);
          subsetSpsColorTransfer = ColorCodes.colorTransferFromCharacteristics(transferCharacteristics);
        }
      } else {
        subsetSpsColorRange = -1;
      }
    } else {
      subsetSpsColorRange = -1;
    }

    return new SpsData(subsetSpsProfileIdc, subsetSpsConstraintFlagsAndReservedZero2Bits,
        subsetSpsLevelIdc, subsetSpsId, frameWidth, frameHeight, subsetSpsPixelWidthHeightRatio,
        subsetSpsBitDepthLumaMinus8, subsetSpsBitDepthChromaMinus8, subsetSpsSeparateColorPlaneFlag,
        subsetSpsFrameMbsOnlyFlag, subsetSpsLog2MaxFrameNum, subsetSpsPocType,
        subsetSpsLog2MaxPicOrderCntLsb, subsetSpsDeltaPicOrderAlwaysZeroFlag,
        subsetSpsColorSpace, subsetSpsColorRange, subsetSpsColorTransfer);
  }

  /**
   * Removes emulation prevention bytes from {@code nalData} up to {@code limit}. Returns the new
   * limit of the unescaped data.
   */
  public static int unescapeRbsp(int limit, byte[] nalData) {
    int unescapedLength;
    // The whole body holds LOCK because escapePositions is static scratch shared by every caller.
    synchronized (LOCK) {
      int dataOffset = 0; // The position within nalData in which to read.
      int previousBytesWritten = 0;
      // First pass: record where each 0,0,3 starts, without changing the data yet.
      while (dataOffset < limit) {
        // Find the next [0, 0, 3] sequence, if one exists.
        while (dataOffset < limit - 2) {
          if (nalData[dataOffset] == 0 && nalData[dataOffset + 1] == 0 && nalData[dataOffset + 2] == 3) {
            break;
          }
          dataOffset++;
        }
        // If we didn't find the sequence before the end of the buffer, we're done.
        if (dataOffset >= limit - 2) {
          // Fewer than three bytes remain, so no further escape sequence can fit before limit.
          break;
        }
        // If we found the sequence, stash its position and continue searching.
        if (escapePositions.length <= previousBytesWritten) {
          // Double the array when it is full.
          escapePositions = Arrays.copyOf(escapePositions, escapePositions.length * 2);
        }
        escapePositions[previousBytesWritten] = dataOffset;
        // All three bytes are skipped, so the byte after the 3 can begin a new match. For example,
        // 0,0,3,0,0,3 yields two positions.
        dataOffset += 3;
        previousBytesWritten++;
      }

      // Copy data in chunks between escape positions.
      unescapedLength = limit - previousBytesWritten;
      // Second pass: compacts the data in place. The write position never passes the read position
      // because each escape removes one byte, and System.arraycopy handles overlapping ranges
      // within one array.
      int proposedBytesWritten = 0;
      int chunkOffset = 0;
      for (int i = 0; i < previousBytesWritten; i++) {
        int chunkLength = escapePositions[i] - chunkOffset;
        System.arraycopy(
            nalData,
            chunkOffset,
            nalData,
            proposedBytesWritten,
            chunkLength);
        proposedBytesWritten += chunkLength;
        // The two zeros are written back and the 3 is dropped.
        nalData[proposedBytesWritten++] = 0;
        nalData[proposedBytesWritten++] = 0;
        chunkOffset += chunkLength + 3;
      }
      // Copies the tail after the last escape; unescapedLength minus the bytes written so far is
      // exactly its length.
      System.arraycopy(
          nalData, chunkOffset, nalData, proposedBytesWritten, unescapedLength - proposedBytesWritten);
    }
    // Example: 1,0,0,3,2 with limit 5 returns 4, and the array begins 1,0,0,2. Bytes past the new
    // length are left as they were.
    return unescapedLength;
  }
}
