package unnamed;

import java.util.Arrays;

public final class TimeStretcher {

    public int correlationMin;
    public int correlationMax;
    public final int channelCount;
    public final float tempo;
    public final float pitch;

    public int lastCorrelation;
    public int lastPeriod;
    public int inputFrameCount;
    public int outputFrameCount;
    public int pendingSkipFrames;

    public short[] inputBuffer;
    public short[] outputBuffer;

    public int resampleFrameCount;
    public int resamplePosition;
    public int resampleSourcePosition;
    public short[] resampleBuffer;
    public final float rateRatio;

    public final int inputSampleRate;
    public final short[] overlapBuffer;
    public final int maxPeriod;
    public final int windowSize;
    public final int minPeriod;

    public TimeStretcher(int sampleRate, int channels, float tempo, float pitch, int targetSampleRate) {
        inputSampleRate = sampleRate;
        channelCount = channels;
        this.tempo = tempo;
        this.pitch = pitch;
        rateRatio = (float) sampleRate / (float) targetSampleRate;

        // Instantiate member variables.
        minPeriod = sampleRate / 400;
        maxPeriod = sampleRate / 65;
        windowSize = maxPeriod * 2;
        overlapBuffer = new short[windowSize];
        inputBuffer = new short[channels * windowSize];
        outputBuffer = new short[channels * windowSize];
        resampleBuffer = new short[channels * windowSize];
    }

    /**
     * Time stretches the buffered input frames into the output buffer by overlap-adding pitch periods, then
     * resamples the newly produced output frames when the rate ratio times the pitch is not 1.
     */
    public final void processFrames() {
        final int priorOutputFrameCount = outputFrameCount;
        final float combinedSpeed = tempo / pitch;

        boolean skipOrRepeat = combinedSpeed > 1.00001 || combinedSpeed < 0.99999;

        int inputBufferFinalPosition = 0;

        // Just copy inputBuffer to outputBuffer when the speed is close to 1.
        if (!skipOrRepeat) {
            appendFrames(inputBuffer, inputBufferFinalPosition, inputFrameCount);
            inputFrameCount = 0;
        } else {
            // input frame count must be big enough for analysis
            if (inputFrameCount >= windowSize) {
                inputBufferFinalPosition = 0;

                // Number of input frames available for this pass.
                final int slowDownTo = inputFrameCount;
                do {
                    // Skips frames when there are frames to be skipped.
                    if (pendingSkipFrames > 0) {
                        // No need to analyze for best lag and no overlapping of frames.
                        int amountToSkip = Math.min(windowSize, pendingSkipFrames);
                        appendFrames(inputBuffer, inputBufferFinalPosition, amountToSkip);
                        inputBufferFinalPosition += amountToSkip;
                        pendingSkipFrames -= amountToSkip;
                        continue;
                    }

                    short[] inputBuf = inputBuffer;
                    int downSampleRatio = 1;

                    // High sample rates are downsampled for a coarse period search.
                    if (inputSampleRate > 4000) {
                        downSampleRatio = inputSampleRate / 4000;
                    }

                    final int maximumPeriod = maxPeriod;
                    final int minimumPeriod = minPeriod;

                    int bestPeriod;

                    if (channelCount == 1 && downSampleRatio == 1) {
                        bestPeriod = findBestPeriod(inputBuf, inputBufferFinalPosition, minimumPeriod, maximumPeriod);
                    } else {
                        computeEnvelope(inputBuf, inputBufferFinalPosition, downSampleRatio);

                        int downSampledMaximumPeriod = maximumPeriod / downSampleRatio;
                        int downSampledMinimumPeriod = minimumPeriod / downSampleRatio;

                        short[] overlapBuf = overlapBuffer;

                        bestPeriod = findBestPeriod(overlapBuf, 0, downSampledMinimumPeriod,
                                downSampledMaximumPeriod);

                        if (downSampleRatio != 1) {
                            int lookUpMin = bestPeriod * downSampleRatio;
                            int lookUpMax = bestPeriod * downSampleRatio;

                            // Refine the coarse result around its full rate position.
                            int searchLength = downSampleRatio * 4;
                            lookUpMin -= searchLength;
                            lookUpMax += searchLength;
                            lookUpMin = Math.max(minimumPeriod, lookUpMin);
                            lookUpMax = Math.min(maximumPeriod, lookUpMax);

                            if (channelCount == 1) {
                                inputBuf = inputBuffer;
                                bestPeriod = findBestPeriod(inputBuf, inputBufferFinalPosition, lookUpMin,
                                        lookUpMax);
                            } else {
                                computeEnvelope(inputBuf, inputBufferFinalPosition, 1);
                                bestPeriod = findBestPeriod(overlapBuf, 0, lookUpMin, lookUpMax);
                            }
                        }
                    }

                    // Check for weak correlation or extreme correlation.
                    final int minDiff = correlationMin;
                    final int maxDiff = correlationMax;

                    // Reuse the previous period when the correlation is strong and no better than before.
                    int prevLag = lastPeriod;
                    int period = bestPeriod;
                    if (minDiff != 0 && prevLag != 0) {
                        if (maxDiff <= 3 * minDiff && 2 * minDiff > lastCorrelation * 3) {
                            period = prevLag;
                        }
                    }

                    // Save the found period and its minimum difference for the next frames.
                    lastCorrelation = minDiff;
                    lastPeriod = bestPeriod;

                    inputBuf = inputBuffer;
                    if (combinedSpeed > 1.0) {
                        // Cross-fade two consecutive periods into one, dropping a period of input.
                        // Below speed 2 the following frames are copied unchanged.
                        int removeSize;
                        if (combinedSpeed >= 2.0f) {
                            // Cross-fade length that matches the speed.
                            removeSize = (int) ((float) period / (combinedSpeed - 1.0f));
                        } else { // speed >= 1
                            pendingSkipFrames =
                                    (int) ((float) period * (2.0f - combinedSpeed) /
                                            (combinedSpeed - 1.0f));
                            removeSize = period;
                        }
                        outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, removeSize);

                        crossFade(removeSize, channelCount, outputBuffer, outputFrameCount, inputBuf,
                                inputBufferFinalPosition, inputBuf, inputBufferFinalPosition + period);

                        outputFrameCount += removeSize;
                        inputBufferFinalPosition += (removeSize + period);
                    } else {
                        // Copy one period of input, then insert a cross-fade of the following period
                        // with the copied one. From speed 0.5 on the following frames are copied unchanged.
                        int insertSize;

                        if (combinedSpeed < 0.5f) {
                            // Compute the number of output frames that one period of input
                            // frames can make.
                            insertSize = (int) ((float) period * combinedSpeed / (1.0f -
                                    combinedSpeed));
                        } else {
                            pendingSkipFrames =
                                    (int) (((float) period * (2.0f * combinedSpeed - 1.0f)) /
                                            (1.0f - combinedSpeed));
                            insertSize = period;
                        }

                        outputBuffer = ensureCapacity(outputBuffer, outputFrameCount,
                                period + insertSize);

                        System.arraycopy(inputBuf, inputBufferFinalPosition * channelCount,
                                outputBuffer, outputFrameCount * channelCount,
                                channelCount * period);

                        crossFade(insertSize, channelCount, outputBuffer,
                                outputFrameCount + period, inputBuf, inputBufferFinalPosition +
                                        period, inputBuf, inputBufferFinalPosition);

                        outputFrameCount += (period + insertSize);
                        inputBufferFinalPosition += insertSize;
                    }
                } while (inputBufferFinalPosition + windowSize <= slowDownTo);

                // Copy the unprocessed part of inputBuffer to the beginning of inputBuffer.
                int amountToMove = inputFrameCount - inputBufferFinalPosition;

                System.arraycopy(inputBuffer, inputBufferFinalPosition * channelCount, inputBuffer, 0,
                        amountToMove * channelCount);
                inputFrameCount = amountToMove;
            }
        }

        // Resample the frames produced by this call: move them to resampleBuffer, then interpolate
        // them back into outputBuffer.
        if (rateRatio * pitch == 1.0f || outputFrameCount == priorOutputFrameCount) {
            return; // don't need memcpy below when no more processing.
        }

        int targetSampleRate = inputSampleRate;
        int divisor = (int) (inputSampleRate / (rateRatio * pitch));

        // Maximum value to avoid overflow.
        final int maximumLimit = 0x4000;

        // Reduce divisor and targetSampleRate by the same factor.
        while (divisor > maximumLimit || targetSampleRate > maximumLimit) {
            targetSampleRate /= 2;
            divisor /= 2;
        }
        final int deltaFrames = outputFrameCount - priorOutputFrameCount;

        // Copy <priorOutputFrameCount, outputFrameCount> to resampleBuffer
        resampleBuffer = ensureCapacity(resampleBuffer, resampleFrameCount, deltaFrames);
        System.arraycopy(outputBuffer, priorOutputFrameCount * channelCount, resampleBuffer,
                resampleFrameCount * channelCount, deltaFrames * channelCount);
        outputFrameCount = priorOutputFrameCount;
        resampleFrameCount += deltaFrames;

        int resampleFrameLimit = resampleFrameCount - 1;

        for (int inputBufferFinalPositionX = 0; inputBufferFinalPositionX < resampleFrameLimit;
             inputBufferFinalPositionX++) {
            // Emit output frames while the output position lies before the next source frame.
            while ((resamplePosition + 1) * divisor > resampleSourcePosition * targetSampleRate) {
                // Each new frame linearly interpolates between this resample frame and the next one.
                outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, 1);
                for (int k = 0; k < channelCount; k++) {
                    short sample = resampleBuffer[inputBufferFinalPositionX * channelCount + k];
                    short nextSample = resampleBuffer[(inputBufferFinalPositionX + 1) * channelCount + k];
                    int sampleWeight = (resamplePosition + 1) * divisor
                            - resampleSourcePosition * targetSampleRate;
                    int totalWeight = (resamplePosition + 1) * divisor - resamplePosition * divisor;
                    outputBuffer[outputFrameCount * channelCount + k] =
                            (short) (((totalWeight - sampleWeight) * nextSample + sample * sampleWeight)
                                    / totalWeight);
                }
                outputFrameCount += 1;
                resampleSourcePosition++;
            }
            // Advance resamplePosition, wrapping around at targetSampleRate.
            resamplePosition++;
            if (resamplePosition == targetSampleRate) {
                resamplePosition = 0;
                Checks.checkState(resampleSourcePosition == divisor);
                resampleSourcePosition = 0;
            }
        }
        if (resampleFrameLimit == 0) {
            return; // Ensure no change in resampleBuffer
        }
        // Move unprocessed frames in resampleBuffer to the beginning of resampleBuffer.
        System.arraycopy(resampleBuffer, resampleFrameLimit * channelCount, resampleBuffer, 0,
                (resampleFrameCount - resampleFrameLimit) * channelCount);
        resampleFrameCount -= resampleFrameLimit;
    }

    /**
     * Finds the period between minimumPeriod and maximumPeriod with the smallest average difference to the following
     * frames, and records the minimum and maximum average differences.
     */
    public final int findBestPeriod(short[] buffer, int offset, int minimumPeriod, int maximumPeriod) {
        int startIndex = offset * channelCount;

        int bestDiffAccum = 1;
        int bestDiffIndex = 0;
        int maximumDiffCount = 0;
        int maximumDiffIndex = 0xFF;

        for (int i = minimumPeriod; i <= maximumPeriod; i++) {
            int currentDiff = 0;
            for (int j = 0; j < i; j++) {
                short sample1 = buffer[startIndex + j];
                short sample2 = buffer[startIndex + i + j];
                currentDiff += Math.abs(sample1 - sample2);
            }

            // Check for new minimum bestDiffAccum (currentDiff / i < bestDiffAccum /
            // bestDiffIndex).
            if (currentDiff * bestDiffIndex < bestDiffAccum * i) {
                bestDiffAccum = currentDiff;
                bestDiffIndex = i;
            }

            // Check for new maximum difference
            if (currentDiff * maximumDiffIndex > maximumDiffCount * i) {
                maximumDiffCount = currentDiff;
                maximumDiffIndex = i;
            }
        }
        correlationMin = bestDiffAccum / bestDiffIndex;
        correlationMax = maximumDiffCount / maximumDiffIndex;

        return bestDiffIndex;
    }

    // ensureCapacity increases buffer size if it is insufficient for the existing content plus an
    // additional sample size.
    public final short[] ensureCapacity(short[] out, int existingSampleCount, int newSampleCount) {
        int currentCapacity = out.length / channelCount;
        int totalSamples = existingSampleCount + newSampleCount;

        if (totalSamples <= currentCapacity) {
            return out;
        }
        return Arrays.copyOf(out, (currentCapacity * 3 / 2 + newSampleCount) * channelCount);
    }

    public final void computeEnvelope(short[] inputBuf, int inputBufFinalPosition, int downSampleRatio) {
        int envelopeLength = windowSize / downSampleRatio;
        int searchLength = downSampleRatio * channelCount;
        int startOffset = inputBufFinalPosition * channelCount;

        for (int i = 0; i < envelopeLength; i++) {
            // envelope data accumulation and average
            int total = 0;
            for (int j = 0; j < searchLength; j++) {
                total += inputBuf[i * searchLength + startOffset + j];
            }
            int counter = total / searchLength;
            overlapBuffer[i] = (short) counter;
        }
    }

    public final void appendFrames(short[] inputBuffer, int inputBufferFinalPosition, int numFrames) {
        outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, numFrames);
        System.arraycopy(inputBuffer, inputBufferFinalPosition * channelCount, outputBuffer,
                outputFrameCount * channelCount, numFrames * channelCount);

        outputFrameCount += numFrames;
    }

    public static void crossFade(int numFrames, int channelCount, short[] bufferC, int bufferInitialPosition,
                                 short[] bufferA, int a_initialPosition,
                                 short[] bufferB, int b_initialPosition) {
        for (int c = 0; c < channelCount; ++c) {
            int out_offset = bufferInitialPosition * channelCount + c;
            int b_offset = b_initialPosition * channelCount + c;
            int a_offset = a_initialPosition * channelCount + c;
            for (int i = 0; i < numFrames; ++i) {
                // i * bufferB[] may be greater than SHRT_MAX (32767)
                int xA = bufferA[a_offset] * (numFrames - i);
                int xB = bufferB[b_offset] * i;
                int xC = (xA + xB) / numFrames;
                bufferC[out_offset] = (short) xC;
                out_offset += channelCount;
                a_offset += channelCount;
                b_offset += channelCount;
            }
        }
    }
}
